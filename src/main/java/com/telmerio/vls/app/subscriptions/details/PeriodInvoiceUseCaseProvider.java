/*
 * Supplies a PeriodInvoiceUseCase by handing a SubscriptionRepositoryImpl to the module's
 * bindDownloadReceipt. The result is one of the three inputs of SubscriptionUseCasesProvider.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscriptions.PeriodInvoiceUseCase;

import subscriptions2.SubscriptionRepositoryImpl;

public final class PeriodInvoiceUseCaseProvider implements Factory<PeriodInvoiceUseCase> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  private final Provider<SubscriptionRepositoryImpl> implProvider;

  public PeriodInvoiceUseCaseProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionRepositoryImpl> implProvider) {
    this.moduleProvider = moduleProvider;
    this.implProvider = implProvider;
  }

  @Override
  public PeriodInvoiceUseCase get() {
    // Both providers are read anew on each call.
    return providePeriodInvoiceUseCase(moduleProvider.get(), implProvider.get());
  }

  /**
   * Static entry for callers that already hold both values; a null return from bindDownloadReceipt
   * throws here instead of being injected.
   */
  public static PeriodInvoiceUseCase providePeriodInvoiceUseCase(SubscriptionDetailsModule module,
      SubscriptionRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.bindDownloadReceipt(impl));
  }
}
