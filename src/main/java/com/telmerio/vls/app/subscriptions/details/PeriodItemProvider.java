/*
 * Derives a PeriodItem from a SubscriptionActivity through the module's providePeriodItem, so the
 * item depends on the activity instance supplied by activityProvider.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem;

public final class PeriodItemProvider implements Factory<PeriodItem> {
  private final Provider<SubscriptionDetailsModule> moduleProvider;

  private final Provider<SubscriptionActivity> activityProvider;

  public PeriodItemProvider(Provider<SubscriptionDetailsModule> moduleProvider,
      Provider<SubscriptionActivity> activityProvider) {
    this.moduleProvider = moduleProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PeriodItem get() {
    return providePeriodItem(moduleProvider.get(), activityProvider.get());
  }

  public static PeriodItem providePeriodItem(SubscriptionDetailsModule module,
      SubscriptionActivity activity) {
    // If the module yields no item for this activity, this throws instead of injecting null; every
    // get() repeats the lookup.
    return Preconditions.checkNotNullFromProvides(module.providePeriodItem(activity));
  }
}
