/*
 * Dagger binding that casts the injected Fragment to CABFragment; any other fragment type throws
 * ClassCastException.
 */
package cab2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.cab.CABFragment
import dagger.Module
import dagger.Provides

@Module
object CabFragmentProvider {
    @Provides
    fun asCabFragment(fragment: Fragment): CABFragment = fragment as CABFragment
}
