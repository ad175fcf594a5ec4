package com.telmerio.vls.app.faqs

import androidx.fragment.app.Fragment

object FaqsFragmentCaster {
    /**
     * Throws ClassCastException if the fragment is not a FaqsFragment.
     */
    fun asFaqsFragment(fragment: Fragment): FaqsFragment {
        return fragment as FaqsFragment
    }
}
