package com.telmerio.vls.app.navigation

import androidx.fragment.app.Fragment

object NavigationFragmentCaster {

    /**
     * Throws ClassCastException if the fragment is not a NavigationFragment.
     */
    fun asNavigationFragment(fragment: Fragment): NavigationFragment {
        return fragment as NavigationFragment
    }
}
