/*
 * Provides the injected Fragment typed as MapFragment. The cast throws ClassCastException if the
 * fragment is of any other class.
 */
package mapscreen

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.map.MapFragment
import dagger.Module
import dagger.Provides

@Module
object MapFragmentCaster {
    @Provides
    fun asMapFragment(fragment: Fragment) = fragment as MapFragment
}
