/*
 * Narrows the Activity from activityProvider to a SubscriptionActivity through
 * SubscriptionActivityCaster.INSTANCE.
 */
package com.telmerio.vls.app.subscriptions.details;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionActivityFactory implements Factory<SubscriptionActivity> {
  private final Provider<Activity> activityProvider;

  public SubscriptionActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionActivity get() {
    return provideSubscriptionActivity(activityProvider.get());
  }

  public static SubscriptionActivity provideSubscriptionActivity(Activity activity) {
    // A null from the caster throws here rather than reaching injected code; each get() rereads
    // activityProvider before converting it.
    return Preconditions.checkNotNullFromProvides(SubscriptionActivityCaster.INSTANCE.asSubscriptionActivity(activity));
  }
}
