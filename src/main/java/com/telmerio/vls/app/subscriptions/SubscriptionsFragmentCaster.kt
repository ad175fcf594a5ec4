/*
 * Dagger module that casts the injected Fragment to SubscriptionsFragment; any other fragment type
 * throws ClassCastException.
 */
package com.telmerio.vls.app.subscriptions

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
internal object SubscriptionsFragmentCaster {

    @Provides
    fun asSubscriptionsFragment(fragment: Fragment): SubscriptionsFragment {
        return fragment as SubscriptionsFragment
    }

}
