/*
 * Injects PaymentsActivity's fields through PaymentsActivityInjector once, triggered by an
 * OnContextAvailableListener that the constructor registers, so dependencies are filled when the
 * activity's context first becomes available.
 */
package com.telmerio.vls.app.payments;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class PaymentsBaseActivity extends com.telmerio.vls.app.base.BaseActivity {
  /**
   * Keeps inject idempotent: the listener, or any other caller, triggers the component only on the
   * first call.
   */
  private boolean injected = false;

  PaymentsBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject as soon as the activity's context becomes available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PaymentsBaseActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PaymentsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
