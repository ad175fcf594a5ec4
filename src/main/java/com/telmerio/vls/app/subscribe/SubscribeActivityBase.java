/*
 * Runs Hilt member injection once for the subscribe activity, which builds on
 * SubscribeBaseActivity. A listener registered in the constructor triggers inject() when the
 * context appears.
 */
package com.telmerio.vls.app.subscribe;

import android.content.Context;

public abstract class SubscribeActivityBase extends SubscribeBaseActivity {
  /**
   * Keeps injection from running a second time.
   */
  private boolean injected = false;

  SubscribeActivityBase() {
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
      ((SubscribeActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SubscribeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
