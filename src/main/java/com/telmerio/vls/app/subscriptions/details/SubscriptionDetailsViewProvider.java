/*
 * Obtains a SubscriptionDetailsView from the SubscriptionActivity via module.provideView, so the
 * view handed out is derived by the module from the activity supplied by activityProvider.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionDetailsViewProvider implements Factory<SubscriptionDetailsView> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  private final Provider<SubscriptionActivity> activityProvider;

  public SubscriptionDetailsViewProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionActivity> activityProvider) {
    this.moduleProvider = moduleProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionDetailsView get() {
    return provideView(moduleProvider.get(), activityProvider.get());
  }

  public static SubscriptionDetailsView provideView(SubscriptionDetailsModule module,
      SubscriptionActivity activity) {
    // A null view from the module throws here; each get() repeats the lookup with the current
    // providers.
    return Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }
}
