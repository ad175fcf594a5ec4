package app.account4

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.AccountFragment

object FragmentCast {

    /**
     * Unchecked cast; throws ClassCastException if the fragment is not an AccountFragment.
     */
    fun asAccountFragment(fragment: Fragment) = fragment as AccountFragment

}
