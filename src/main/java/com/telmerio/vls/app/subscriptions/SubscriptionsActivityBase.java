/*
 * Injects SubscriptionsActivity's dependencies once, when the activity's context becomes
 * available, through the component returned by generatedComponent().
 */
package com.telmerio.vls.app.subscriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class SubscriptionsActivityBase extends BaseActivity {
  private boolean componentInjected;

  /**
   * Package-private, so only classes in this package can extend it. It only registers the listener
   * and leaves injection for later.
   */
  SubscriptionsActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Set before injecting, so later calls return at once.
    if (!componentInjected) {
      componentInjected = true;
      ((SubscriptionsActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SubscriptionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
