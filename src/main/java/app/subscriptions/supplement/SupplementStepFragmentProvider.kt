/*
 * Casts the host Fragment to the supplement step fragment; any other fragment type throws a
 * ClassCastException.
 */
package app.subscriptions.supplement

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import dagger.Module
import dagger.Provides

@Module
object SupplementStepFragmentProvider {

    @Provides
    fun asSupplementFragment(fragment: Fragment) = fragment as SupplementStepFragment

}
