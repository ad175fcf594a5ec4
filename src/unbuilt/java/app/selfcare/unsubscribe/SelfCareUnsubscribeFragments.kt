package app.selfcare.unsubscribe

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment

object SelfCareUnsubscribeFragments {

    /**
     * Unchecked cast: throws ClassCastException for any other fragment type.
     */
    fun asUnsubscribeFragment(fragment: Fragment): SelfCareUnsubscribeFragment =
        fragment as SelfCareUnsubscribeFragment
}
