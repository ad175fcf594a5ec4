/*
 * Fills RegularizeActivity's fields through RegularizeActivityInjector when the activity's context
 * becomes available, using a listener added in the package-private constructor; injection runs
 * once per instance.
 */
package com.telmerio.vls.app.payments.regularize;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class RegularizeBaseActivity extends com.telmerio.vls.app.base.BaseActivity {
  private boolean injected = false;

  RegularizeBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject as soon as the activity's context becomes available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        RegularizeBaseActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Raised before calling the injector, so a repeated or nested inject call returns without
      // injecting again.
      injected = true;
      ((RegularizeActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RegularizeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
