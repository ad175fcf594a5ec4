/*
 * Injects the renewal offers activity exactly once. The constructor registers a listener for
 * context availability, and that listener calls inject(). inject() then fetches a
 * RenewalOffersActivityInjector from the component and passes in the activity as a
 * RenewalOffersActivity.
 */
package com.telmerio.vls.app.subscribe;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class RenewalOffersActivityBase extends BaseActivity {
  /**
   * Flipped before injecting, so later listener or subclass calls skip the injector.
   */
  private boolean injected = false;

  RenewalOffersActivityBase() {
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
      ((RenewalOffersActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RenewalOffersActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
