package app.finalscreen

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment

object FinalScreenFragmentCast {
    /**
     * Throws ClassCastException when the fragment is not a CommonFinalScreenFragment.
     */
    fun asFinalScreenFragment(fragment: Fragment) = fragment as CommonFinalScreenFragment
}
