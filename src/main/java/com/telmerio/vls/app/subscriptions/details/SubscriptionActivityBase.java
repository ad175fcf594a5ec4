/*
 * Injects SubscriptionActivity once, when its context becomes available, by casting the component
 * from generatedComponent() to SubscriptionActivityInjector.
 */
package com.telmerio.vls.app.subscriptions.details;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class SubscriptionActivityBase extends BaseActivity {
  private boolean componentInjected;

  /**
   * The constructor only registers the listener; package-private access limits subclasses to this
   * package.
   */
  SubscriptionActivityBase() {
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
    if (!componentInjected) {
      // Flipped before the injector call, so repeat calls and a retry after a failure both do
      // nothing.
      componentInjected = true;
      ((SubscriptionActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SubscriptionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
