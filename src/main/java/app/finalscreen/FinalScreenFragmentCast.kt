/*
 * Dagger provider that casts the injected Fragment to CommonFinalScreenFragment. Any other
 * fragment type makes the cast throw ClassCastException.
 */
package app.finalscreen

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment
import dagger.Module
import dagger.Provides

@Module
object FinalScreenFragmentCast {
    @Provides
    fun asFinalScreenFragment(fragment: Fragment) = fragment as CommonFinalScreenFragment
}
