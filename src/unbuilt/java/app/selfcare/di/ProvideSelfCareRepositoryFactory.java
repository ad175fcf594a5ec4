package app.selfcare.di;

import factories.Checks;
import factories.GeneratedFactory;
import selfcaredata.SelfCareDataSource;
import selfcarerepository.SelfCareRepository;

public final class ProvideSelfCareRepositoryFactory implements GeneratedFactory {
    /**
     * Builds the SelfCareRepository from the data source through the module instance supplied by
     * the caller.
     */
    public static SelfCareRepository provideSelfCareRepository(SelfCareSubscriptionProofModule module,
            SelfCareDataSource dataSource) {
        return Checks.checkProvided(module.provideSelfCareRepository(dataSource));
    }
}
