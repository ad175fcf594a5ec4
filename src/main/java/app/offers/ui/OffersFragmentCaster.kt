/*
 * Exposes a bound Fragment as OffersFragment for injection; the cast throws ClassCastException for
 * other fragment types.
 */
package app.offers.ui

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.offers.OffersFragment
import dagger.Module
import dagger.Provides

@Module
object OffersFragmentCaster {

    @Provides
    fun asOffersFragment(fragment: Fragment): OffersFragment = fragment as OffersFragment
}
