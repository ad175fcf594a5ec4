/*
 * Lets Dagger supply the current Fragment as EmailSendFragment; the cast throws ClassCastException
 * for any other fragment type.
 */
package app.email

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.reclamation.EmailSendFragment
import dagger.Module
import dagger.Provides

@Module
object EmailSendFragmentCaster {

    @Provides
    fun cast(fragment: Fragment) : EmailSendFragment {
        return fragment as EmailSendFragment
    }
}
