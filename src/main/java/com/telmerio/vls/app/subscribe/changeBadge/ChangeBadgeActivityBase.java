/*
 * Injects the change-badge activity, a SubscribeBaseActivity subclass, a single time. Its
 * constructor adds a context-available listener that calls inject(). That method pulls a
 * ChangeBadgeActivityInjector from the component and passes the activity in as a
 * ChangeBadgeActivity.
 */
package com.telmerio.vls.app.subscribe.changeBadge;

import android.content.Context;

import com.telmerio.vls.app.subscribe.SubscribeBaseActivity;

public abstract class ChangeBadgeActivityBase extends SubscribeBaseActivity {
  /**
   * Marked true before the injector runs, so any later inject() call is ignored.
   */
  private boolean injected = false;

  ChangeBadgeActivityBase() {
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangeBadgeActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ChangeBadgeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
