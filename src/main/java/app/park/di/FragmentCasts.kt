/*
 * Dagger module that exposes the injected Fragment as ParkFragment; the cast throws
 * ClassCastException for any other fragment.
 */
package app.park.di

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.park.ParkFragment
import dagger.Module
import dagger.Provides

@Module
object FragmentCasts {

    @Provides
    fun asParkFragment(fragment: Fragment): ParkFragment {
        return fragment as ParkFragment
    }
}
