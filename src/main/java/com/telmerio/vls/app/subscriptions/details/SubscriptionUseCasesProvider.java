/*
 * Combines the three details use cases into this package's SubscriptionUseCases via
 * module.provideUseCases. Its inputs are the outputs of PeriodInvoiceUseCaseProvider,
 * SubscriptionBadgeUseCaseProvider and SubscriptionPeriodUseCaseProvider, matched by type.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.PeriodInvoiceUseCase;

import subscriptions.SubscriptionBadgeUseCase;

import subscriptions.SubscriptionPeriodUseCase;

/**
 * SubscriptionUseCases here resolves to the details package's own type, as none is imported.
 */
public final class SubscriptionUseCasesProvider implements Factory<SubscriptionUseCases> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  private final Provider<PeriodInvoiceUseCase> periodInvoiceUseCaseProvider;

  private final Provider<SubscriptionBadgeUseCase> subscriptionBadgeUseCaseProvider;

  private final Provider<SubscriptionPeriodUseCase> subscriptionPeriodUseCaseProvider;

  /**
   * Stores the four providers without calling them; nothing is resolved until get().
   */
  public SubscriptionUseCasesProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<PeriodInvoiceUseCase> periodInvoiceUseCaseProvider,
      Provider<SubscriptionBadgeUseCase> subscriptionBadgeUseCaseProvider,
      Provider<SubscriptionPeriodUseCase> subscriptionPeriodUseCaseProvider) {
    this.moduleProvider = moduleProvider;
    this.periodInvoiceUseCaseProvider = periodInvoiceUseCaseProvider;
    this.subscriptionBadgeUseCaseProvider = subscriptionBadgeUseCaseProvider;
    this.subscriptionPeriodUseCaseProvider = subscriptionPeriodUseCaseProvider;
  }

  @Override
  public SubscriptionUseCases get() {
    // Resolves the module first, then the invoice, badge and period use cases, in that order, on
    // every call.
    return provideUseCases(moduleProvider.get(), periodInvoiceUseCaseProvider.get(), subscriptionBadgeUseCaseProvider.get(), subscriptionPeriodUseCaseProvider.get());
  }

  public static SubscriptionUseCases provideUseCases(SubscriptionDetailsModule module,
      PeriodInvoiceUseCase periodInvoiceUseCase,
      SubscriptionBadgeUseCase subscriptionBadgeUseCase,
      SubscriptionPeriodUseCase subscriptionPeriodUseCase) {
    // Arguments keep the order invoice, badge, period, matching the module method's parameters; a
    // null result throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(periodInvoiceUseCase, subscriptionBadgeUseCase, subscriptionPeriodUseCase));
  }
}
