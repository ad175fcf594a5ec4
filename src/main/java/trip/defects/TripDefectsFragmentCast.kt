/*
 * Dagger provider narrowing a plain Fragment to the defects fragment type; a different fragment
 * makes the cast throw.
 */
package trip.defects

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import dagger.Module
import dagger.Provides

/**
 * Casts a [Fragment] to [TripDefectsFragment].
 *
 */
@Module
object TripDefectsFragmentCast {
    @Provides
    fun cast(fragment: Fragment) = fragment as TripDefectsFragment
}
