/*
 * Dagger module that narrows the injected Fragment to ShopsStepFragment. The cast throws
 * ClassCastException when a fragment of another type is bound.
 */
package shop.subscribe.step

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment
import dagger.Module
import dagger.Provides

@Module
object ShopsStepFragmentCaster {
    @Provides
    fun toShopsStepFragment(fragment: Fragment) = fragment as ShopsStepFragment
}
