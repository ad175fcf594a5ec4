package com.telmerio.vls.app.payments

import androidx.fragment.app.Fragment

object PaymentsFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not a PaymentsFragment.
     */
    fun asPaymentsFragment(fragment: Fragment): PaymentsFragment = fragment as PaymentsFragment
}
