package badgenumberstep

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment
import dagger.Module
import dagger.Provides

/**
 * Bindings of the subscription's badge-number step (BadgeNumberStepFragment).
 */
@Module
object BadgeNumberStepModule {

    /**
     * Throws ClassCastException when the fragment is not a BadgeNumberStepFragment.
     */
    @Provides
    fun asBadgeNumberStepFragment(fragment: Fragment): BadgeNumberStepFragment = fragment as BadgeNumberStepFragment

    @Provides
    fun provideView(fragment: BadgeNumberStepFragment): BadgeNumberView = fragment
}
