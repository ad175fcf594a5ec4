/*
 * Narrows the given Fragment to SelfCareSubscriptionProofFragment through the module's static
 * INSTANCE, which is why this factory takes no module argument. A null result throws
 * NullPointerException.
 */
package app.selfcare.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProvideSelfCareSubscriptionProofFragmentFactory implements Factory {
    public static SelfCareSubscriptionProofFragment provideSelfCareSubscriptionProofFragment(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(
                SelfCareSubscriptionProofFragmentModule.INSTANCE.provideSelfCareSubscriptionProofFragment(fragment));
    }
}
