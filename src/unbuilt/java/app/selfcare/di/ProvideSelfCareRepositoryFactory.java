/*
 * Builds the SelfCareRepository from a SelfCareDataSource through the module. A null result is
 * rejected with NullPointerException.
 */
package app.selfcare.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import selfcaredata.SelfCareDataSource;
import selfcarerepository.SelfCareRepository;

public final class ProvideSelfCareRepositoryFactory implements Factory {
    public static SelfCareRepository provideSelfCareRepository(SelfCareSubscriptionProofModule module,
            SelfCareDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideSelfCareRepository(dataSource));
    }
}
