/*
 * Supplies the SubscriptionPeriodUseCase that SubscriptionUseCasesProvider takes as its third
 * input, built by the module's bindUpdateAutoRenewal from a SubscriptionItemUseCase.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.SubscriptionPeriodUseCase;

import subscriptions2.SubscriptionItemUseCase;

public final class SubscriptionPeriodUseCaseProvider implements Factory<SubscriptionPeriodUseCase> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  /**
   * Supplies the SubscriptionItemUseCase passed to bindUpdateAutoRenewal.
   */
  private final Provider<SubscriptionItemUseCase> itemUseCaseProvider;

  public SubscriptionPeriodUseCaseProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionItemUseCase> itemUseCaseProvider) {
    this.moduleProvider = moduleProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
  }

  @Override
  public SubscriptionPeriodUseCase get() {
    return provideSubscriptionPeriodUseCase(moduleProvider.get(), itemUseCaseProvider.get());
  }

  /**
   * Static entry for callers holding both values; a null from the module throws rather than being
   * injected, and each get() reruns both providers.
   */
  public static SubscriptionPeriodUseCase provideSubscriptionPeriodUseCase(SubscriptionDetailsModule module,
      SubscriptionItemUseCase itemUseCase) {
    return Preconditions.checkNotNullFromProvides(module.bindUpdateAutoRenewal(itemUseCase));
  }
}
