/*
 * Dagger factory method that has SelfCareAmountDisagreeModule expose SelfCareCaseCreation.Impl as
 * SelfCareCaseCreation and throws when the module returns null.
 */
package app.sales;

import app.usecase2.SelfCareCaseCreation;

public abstract class SalesRepositoryProvider implements dagger.internal.Factory {
    public static SelfCareCaseCreation provideSalesRepository(SelfCareAmountDisagreeModule module,
                                                              SelfCareCaseCreation.Impl useCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideSendSelfCareUseCase(useCase));
    }
}
