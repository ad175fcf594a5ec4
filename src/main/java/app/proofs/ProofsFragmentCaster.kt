/*
 * Lets Dagger inject a plain Fragment as ProofsStepFragment; the cast throws ClassCastException
 * for any other fragment type.
 */
package app.proofs

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.proofs.ProofsStepFragment
import dagger.Module
import dagger.Provides

@Module
object ProofsFragmentCaster {
    @Provides
    fun asProofsStep(fragment: Fragment): ProofsStepFragment {
        return fragment as ProofsStepFragment
    }
}
