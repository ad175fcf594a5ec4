package com.telmerio.vls.app.payments.regularize;

import android.content.Context;

import an.c_2;
import an.e_2;

import b.b_2;

/**
 * Injects the regularize activity once, from the listener that runs when its context becomes
 * available.
 */
public abstract class RegularizeBaseActivity extends com.telmerio.vls.app.base.BaseActivity {
  private boolean injected = false;

  RegularizeBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject as soon as the activity's context becomes available
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        RegularizeBaseActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Flag prevents a second injection if the listener fires more than once.
    if (!injected) {
      injected = true;
      ((RegularizeActivityInjector) ((c_2) e_2.a(this)).k4()).inject((RegularizeActivity) e_2.a(this));
    }
  }
}
