/*
 * Exposes SubscriptionDetailsPresenterImpl as the SubscriptionDetailsPresenter interface through
 * module.providePresenter; that interface is the type
 * SubscriptionActivityFieldInjector.setPresenter assigns.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionDetailsPresenterProvider implements Factory<SubscriptionDetailsPresenter> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  /**
   * Supplies the concrete presenter that the module receives.
   */
  private final Provider<SubscriptionDetailsPresenterImpl> presenterProvider;

  public SubscriptionDetailsPresenterProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionDetailsPresenterImpl> presenterProvider) {
    this.moduleProvider = moduleProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionDetailsPresenter get() {
    return providePresenter(moduleProvider.get(), presenterProvider.get());
  }

  /**
   * Throws on a null result from the module; every get() asks both providers again, so any sharing
   * depends on their scope.
   */
  public static SubscriptionDetailsPresenter providePresenter(SubscriptionDetailsModule module,
      SubscriptionDetailsPresenterImpl presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
