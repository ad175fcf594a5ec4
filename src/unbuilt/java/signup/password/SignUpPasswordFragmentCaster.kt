package signup.password

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment

object SignUpPasswordFragmentCaster {
    /**
     * Throws ClassCastException unless the fragment is a
     * SignUpPasswordSameEmailOnSeveralContractsFragment.
     */
    fun asSignUpFragment(fragment: Fragment): SignUpPasswordSameEmailOnSeveralContractsFragment {
        return fragment as SignUpPasswordSameEmailOnSeveralContractsFragment
    }
}
