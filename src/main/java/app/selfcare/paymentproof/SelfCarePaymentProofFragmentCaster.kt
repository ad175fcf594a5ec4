/*
 * Dagger module that casts the Fragment from the graph to SelfCarePaymentProofFragment, throwing
 * ClassCastException for any other fragment type.
 */
package app.selfcare.paymentproof

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCarePaymentProofFragmentCaster {
    @Provides
    fun asSelfCarePaymentProofFragment(fragment: Fragment): SelfCarePaymentProofFragment {
        return fragment as SelfCarePaymentProofFragment
    }
}
