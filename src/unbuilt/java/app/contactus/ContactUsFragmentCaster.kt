package app.contactus

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.contactus.ContactUsFragment

object ContactUsFragmentCaster {
    fun asContactUsFragment(fragment: Fragment): ContactUsFragment {
        // Unchecked cast that throws ClassCastException if the fragment is of another type.
        return fragment as ContactUsFragment
    }
}
