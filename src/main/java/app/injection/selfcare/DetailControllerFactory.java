/*
 * Builds the self-care use cases by passing the subscriptions and case-creation services to the
 * module's provideUseCases, and throws if the module returns null.
 */
package app.injection.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions3.SubscriptionsUseCase;
import app.usecase2.SelfCareCaseCreation;

public abstract class DetailControllerFactory implements Factory {
  public static SelfCareUseCases createDetailController(SelfCareAmountDisagreeModule instance,
      SubscriptionsUseCase subscriptionsService, SelfCareCaseCreation caseCreationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(subscriptionsService, caseCreationService));
  }
}
