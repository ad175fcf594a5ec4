/*
 * Dagger module that supplies the injected Fragment as SignUpEmailFragment; any other fragment
 * type throws ClassCastException.
 */
package app.signup2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment
import dagger.Module
import dagger.Provides

@Module
object SignUpEmailFragmentCaster {
    @Provides
    fun asSignUpEmailFragment(fragment: Fragment): SignUpEmailFragment {
        return fragment as SignUpEmailFragment
    }
}
