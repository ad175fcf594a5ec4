package com.telmerio.vls.app.subscribe;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class RenewalOffersActivityBase extends BaseActivity {
  private boolean injected = false;

  RenewalOffersActivityBase() {
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The guard keeps injection to one run even if the listener fires again or a subclass calls
    // inject().
    if (!injected) {
      injected = true;
      ((RenewalOffersActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).inject((RenewalOffersActivity) an.e_2.a(this));
    }
  }
}
