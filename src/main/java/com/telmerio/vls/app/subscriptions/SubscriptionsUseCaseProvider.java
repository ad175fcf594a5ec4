/*
 * Wraps a SubscriptionsUseCase into this package's SubscriptionUseCases through
 * module.provideSubscriptionUseCases.
 */
package com.telmerio.vls.app.subscriptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions3.SubscriptionsUseCase;

/**
 * SubscriptionUseCases resolves to this package's own type, as none is imported, so it is distinct
 * from the details package's SubscriptionUseCases.
 */
public final class SubscriptionsUseCaseProvider implements Factory<SubscriptionUseCases> {
  private final Provider<SubscriptionsModule> moduleProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  public SubscriptionsUseCaseProvider(Provider<SubscriptionsModule> moduleProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider) {
    this.moduleProvider = moduleProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
  }

  @Override
  public SubscriptionUseCases get() {
    return provideUseCase(moduleProvider.get(), subscriptionsUseCaseProvider.get());
  }

  /**
   * Throws if the module returns null; each get() also reruns both providers.
   */
  public static SubscriptionUseCases provideUseCase(SubscriptionsModule module,
      SubscriptionsUseCase subscriptionsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionUseCases(subscriptionsUseCase));
  }
}
