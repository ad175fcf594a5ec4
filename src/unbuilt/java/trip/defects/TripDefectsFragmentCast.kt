package trip.defects

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.trips.defects.TripDefectsFragment

/**
 * Casts a [Fragment] to [TripDefectsFragment].
 *
 */
object TripDefectsFragmentCast {
    /**
     * Throws ClassCastException when the fragment is not a TripDefectsFragment.
     */
    fun cast(fragment: Fragment) = fragment as TripDefectsFragment
}
