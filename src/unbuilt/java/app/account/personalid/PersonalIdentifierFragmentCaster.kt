package app.account.personalid

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment

object PersonalIdentifierFragmentCaster {

    /**
     * Unchecked cast: any other Fragment type throws ClassCastException.
     */
    fun cast(fragment: Fragment): PersonalIdentifierStepFragment = fragment as PersonalIdentifierStepFragment
}
