package com.telmerio.vls.app.sponsoring

import androidx.fragment.app.Fragment

object SponsoringFragmentCast {
    /**
     * Unchecked cast: throws ClassCastException if the fragment is not a SponsoringFragment.
     */
    fun asSponsoringFragment(fragment: Fragment): SponsoringFragment = fragment as SponsoringFragment
}
