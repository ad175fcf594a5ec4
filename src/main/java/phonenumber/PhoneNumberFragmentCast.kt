/*
 * Dagger module that lets an injected Fragment be used as PhoneNumberStepFragment.
 */
package phonenumber

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment
import dagger.Module
import dagger.Provides

@Module
object PhoneNumberFragmentCast {

    @Provides
    fun asPhoneNumberStep(fragment: Fragment): PhoneNumberStepFragment {
        // The unchecked cast throws ClassCastException for any other fragment type.
        return fragment as PhoneNumberStepFragment
    }
}
