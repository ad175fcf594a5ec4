/*
 * Dagger module that exposes the injected Fragment as a SelfCareUnsubscribeFragment through an
 * unchecked cast. Any other fragment type fails with ClassCastException.
 */
package app.selfcare.unsubscribe

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareUnsubscribeFragments {

    @Provides
    fun asUnsubscribeFragment(fragment: Fragment): SelfCareUnsubscribeFragment =
        fragment as SelfCareUnsubscribeFragment
}
