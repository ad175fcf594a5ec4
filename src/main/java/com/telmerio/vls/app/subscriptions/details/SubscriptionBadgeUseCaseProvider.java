/*
 * Provides the SubscriptionBadgeUseCase that SubscriptionUseCasesProvider takes as its second
 * input, delegating to the module with the value from periodUseCaseProvider.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.SubscriptionBadgeUseCase;

import subscriptions2.SubscriptionBadgeUseCaseImpl;

/**
 * The input is subscriptions2.SubscriptionBadgeUseCaseImpl, not the subscriptions
 * SubscriptionPeriodUseCase. The module's bindLoadSubscriptionDetails maps it to a SubscriptionBadgeUseCase.
 */
public final class SubscriptionBadgeUseCaseProvider implements Factory<SubscriptionBadgeUseCase> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  /**
   * Despite its name, this supplies a SubscriptionBadgeUseCaseImpl.
   */
  private final Provider<SubscriptionBadgeUseCaseImpl> periodUseCaseProvider;

  public SubscriptionBadgeUseCaseProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionBadgeUseCaseImpl> periodUseCaseProvider) {
    this.moduleProvider = moduleProvider;
    this.periodUseCaseProvider = periodUseCaseProvider;
  }

  @Override
  public SubscriptionBadgeUseCase get() {
    // Both providers are queried again on each call.
    return provideSubscriptionBadgeUseCase(moduleProvider.get(), periodUseCaseProvider.get());
  }

  /**
   * Static so callers can pass ready values; a null from the module throws instead of being
   * injected.
   */
  public static SubscriptionBadgeUseCase provideSubscriptionBadgeUseCase(SubscriptionDetailsModule module,
      SubscriptionBadgeUseCaseImpl periodUseCase) {
    return Preconditions.checkNotNullFromProvides(module.bindLoadSubscriptionDetails(periodUseCase));
  }
}
