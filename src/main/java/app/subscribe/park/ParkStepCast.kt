/*
 * Dagger module that obtains the park step fragment by casting the injected Fragment.
 */
package app.subscribe.park

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment
import dagger.Module
import dagger.Provides

@Module
object ParkStepCast {

    @Provides
    fun toParkStep(fragment: Fragment): ParkStepFragment = fragment as ParkStepFragment
}
