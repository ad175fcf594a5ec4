/*
 * Provides FaqsFragment by casting the given Fragment; any other fragment type throws.
 */
package com.telmerio.vls.app.faqs

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FaqsFragmentCaster {
    @Provides
    fun asFaqsFragment(fragment: Fragment): FaqsFragment {
        return fragment as FaqsFragment
    }
}
