/*
 * Dagger module that supplies the injected Fragment as a SelfCareChangeSupportDetailFragment
 * through a plain cast.
 */
package app.selfcare2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareChangeSupportFragmentCaster {
    @Provides
    fun asSelfCareChangeSupportDetailFragment(fragment: Fragment): SelfCareChangeSupportDetailFragment {
        // A fragment of any other type throws ClassCastException here.
        return fragment as SelfCareChangeSupportDetailFragment
    }
}
