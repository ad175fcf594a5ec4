/*
 * Dagger module that casts the injected Fragment to ContactUsFragment, throwing ClassCastException
 * for any other fragment type.
 */
package app.contactus

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.contactus.ContactUsFragment
import dagger.Module
import dagger.Provides

@Module
object ContactUsFragmentCaster {
    @Provides
    fun asContactUsFragment(fragment: Fragment): ContactUsFragment {
        return fragment as ContactUsFragment
    }
}
