package com.telmerio.vls.app.subscriptions

import androidx.fragment.app.Fragment

internal object SubscriptionsFragmentCaster {

    fun asSubscriptionsFragment(fragment: Fragment): SubscriptionsFragment {
        // Throws ClassCastException if the fragment is not a SubscriptionsFragment.
        return fragment as SubscriptionsFragment
    }

}
