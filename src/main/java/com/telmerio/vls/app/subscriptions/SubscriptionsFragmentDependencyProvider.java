/*
 * Yields a SubscriptionsView by passing the module and a SubscriptionsFragment to
 * module.provideSubscriptionsView. get() asks both providers again on every call.
 */
package com.telmerio.vls.app.subscriptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsFragmentDependencyProvider implements Factory<SubscriptionsView> {
  private final Provider<SubscriptionsModule> moduleProvider;

  private final Provider<SubscriptionsFragment> fragmentProvider;

  public SubscriptionsFragmentDependencyProvider(Provider<SubscriptionsModule> moduleProvider,
      Provider<SubscriptionsFragment> fragmentProvider) {
    this.moduleProvider = moduleProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionsView get() {
    return provideFragmentDependency(moduleProvider.get(), fragmentProvider.get());
  }

  /**
   * Static so callers already holding both values can skip the Provider wrappers; a null from the
   * module throws here instead of reaching the consumer.
   */
  public static SubscriptionsView provideFragmentDependency(SubscriptionsModule module,
      SubscriptionsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionsView(fragment));
  }
}
