package app.email

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.reclamation.EmailSendFragment

object EmailSendFragmentCaster {

    /**
     * Throws ClassCastException if the fragment is not an EmailSendFragment.
     */
    fun cast(fragment: Fragment) : EmailSendFragment {
        return fragment as EmailSendFragment
    }
}
