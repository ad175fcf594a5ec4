/*
 * Dagger module that casts the injected Fragment to SponsoringFragment, throwing
 * ClassCastException otherwise.
 */
package com.telmerio.vls.app.sponsoring

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object SponsoringFragmentCast {
    @Provides
    fun asSponsoringFragment(fragment: Fragment): SponsoringFragment = fragment as SponsoringFragment
}
