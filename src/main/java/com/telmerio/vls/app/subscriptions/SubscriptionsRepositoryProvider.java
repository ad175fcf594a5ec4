/*
 * Produces a SubscriptionsUseCase from a SubscriptionPeriodItemsLoader by calling the module's
 * provideLoadSubscriptions. The SubscriptionsUseCase it returns is the input type of
 * SubscriptionsUseCaseProvider, so the two form a chain.
 */
package com.telmerio.vls.app.subscriptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.periods.SubscriptionPeriodItemsLoader;

import subscriptions3.SubscriptionsUseCase;

public final class SubscriptionsRepositoryProvider implements Factory<SubscriptionsUseCase> {
  private final Provider<SubscriptionsModule> moduleProvider;

  private final Provider<SubscriptionPeriodItemsLoader> loadSubscriptionProvider;

  public SubscriptionsRepositoryProvider(Provider<SubscriptionsModule> moduleProvider,
      Provider<SubscriptionPeriodItemsLoader> loadSubscriptionProvider) {
    this.moduleProvider = moduleProvider;
    this.loadSubscriptionProvider = loadSubscriptionProvider;
  }

  @Override
  public SubscriptionsUseCase get() {
    return provideRepository(moduleProvider.get(), loadSubscriptionProvider.get());
  }

  /**
   * Each call runs the module method again and throws if it returns null; whether instances are
   * shared depends on the providers handed to the constructor.
   */
  public static SubscriptionsUseCase provideRepository(SubscriptionsModule module,
      SubscriptionPeriodItemsLoader loadSubscriptions) {
    return Preconditions.checkNotNullFromProvides(module.provideLoadSubscriptions(loadSubscriptions));
  }
}
