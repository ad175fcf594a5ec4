package app.injection.selfcare;

import inject.Factory;
import inject.Preconditions;
import subscriptions3.SubscriptionsUseCase;
import app.usecase2.SelfCareCaseCreation;

public final class DetailControllerFactory implements Factory {
  /**
   * Builds the use cases from the subscriptions and case-creation services through the module; the
   * result must not be null.
   */
  public static SelfCareUseCases createDetailController(SelfCareAmountDisagreeModule instance,
      SubscriptionsUseCase subscriptionsService, SelfCareCaseCreation caseCreationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(subscriptionsService, caseCreationService));
  }
}
