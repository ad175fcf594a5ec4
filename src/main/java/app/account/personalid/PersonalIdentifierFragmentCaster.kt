/*
 * Narrows the injected Fragment to PersonalIdentifierStepFragment for the view binding; any other
 * fragment type makes the cast throw ClassCastException.
 */
package app.account.personalid

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment
import dagger.Module
import dagger.Provides

@Module
object PersonalIdentifierFragmentCaster {

    @Provides
    fun cast(fragment: Fragment): PersonalIdentifierStepFragment = fragment as PersonalIdentifierStepFragment
}
