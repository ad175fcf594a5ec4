/*
 * Dagger module that casts the Fragment from the graph to BadgeStepFragment, throwing
 * ClassCastException for any other fragment type.
 */
package app.subscribe.badge

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import dagger.Module
import dagger.Provides

@Module
object BadgeStepFragmentCaster {
    @Provides
    fun asBadgeStepFragment(fragment: Fragment): BadgeStepFragment {
        return fragment as BadgeStepFragment
    }
}
