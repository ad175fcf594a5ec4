/*
 * Exposes SubscriptionsPresenterImpl as the SubscriptionsPresenter interface via
 * module.provideSubscriptionsPresenter; that interface is the type
 * SubscriptionsFragmentFieldInjector writes into the fragment.
 */
package com.telmerio.vls.app.subscriptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsServiceProvider implements Factory<SubscriptionsPresenter> {
  private final Provider<SubscriptionsModule> moduleProvider;

  private final Provider<SubscriptionsPresenterImpl> presenterProvider;

  public SubscriptionsServiceProvider(Provider<SubscriptionsModule> moduleProvider,
      Provider<SubscriptionsPresenterImpl> presenterProvider) {
    this.moduleProvider = moduleProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // Both providers are queried on every get() call.
    return provideService(moduleProvider.get(), presenterProvider.get());
  }

  /**
   * Callable without Provider wrappers; a null presenter from the module throws rather than being
   * injected.
   */
  public static SubscriptionsPresenter provideService(SubscriptionsModule module,
      SubscriptionsPresenterImpl service) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionsPresenter(service));
  }
}
