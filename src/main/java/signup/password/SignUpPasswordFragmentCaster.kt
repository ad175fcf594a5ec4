/*
 * Provides the graph's Fragment as SignUpPasswordSameEmailOnSeveralContractsFragment by casting,
 * for use as the sign-up view; any other Fragment type throws ClassCastException.
 */
package signup.password

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment
import dagger.Module
import dagger.Provides

@Module
object SignUpPasswordFragmentCaster {
    @Provides
    fun asSignUpFragment(fragment: Fragment): SignUpPasswordSameEmailOnSeveralContractsFragment {
        return fragment as SignUpPasswordSameEmailOnSeveralContractsFragment
    }
}
