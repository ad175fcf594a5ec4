package app.sales;

import app.usecase2.SelfCareCaseCreation;

public final class SalesRepositoryProvider implements synetor.Factory {
    /**
     * Exposes the implementation as its SelfCareCaseCreation interface, and checkNotNull guards
     * against the module returning null.
     */
    public static SelfCareCaseCreation provideSalesRepository(SelfCareAmountDisagreeModule module,
                                                              SelfCareCaseCreation.Impl useCase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideSendSelfCareUseCase(useCase));
    }
}
