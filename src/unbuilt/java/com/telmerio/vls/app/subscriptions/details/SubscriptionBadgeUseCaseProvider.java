package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.SubscriptionBadgeUseCase;

import subscriptions.SubscriptionPeriodUseCase;

/**
 * The input is subscriptions2.SubscriptionPeriodUseCase, not the subscriptions type of the same
 * simple name. The module's bindLoadSubscriptionDetails maps it to a SubscriptionBadgeUseCase.
 */
public final class SubscriptionBadgeUseCaseProvider implements Factory<SubscriptionBadgeUseCase> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  private final Provider<SubscriptionPeriodUseCase> periodUseCaseProvider;

  public SubscriptionBadgeUseCaseProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionPeriodUseCase> periodUseCaseProvider) {
    this.moduleProvider = moduleProvider;
    this.periodUseCaseProvider = periodUseCaseProvider;
  }

  @Override
  public SubscriptionBadgeUseCase get() {
    return provideSubscriptionBadgeUseCase(moduleProvider.get(), periodUseCaseProvider.get());
  }

  public static SubscriptionBadgeUseCase provideSubscriptionBadgeUseCase(SubscriptionDetailsModule module,
      SubscriptionPeriodUseCase periodUseCase) {
    // A null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.bindLoadSubscriptionDetails(periodUseCase));
  }
}
