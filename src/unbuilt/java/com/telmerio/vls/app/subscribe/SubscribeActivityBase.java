package com.telmerio.vls.app.subscribe;

import android.content.Context;

/**
 * Injection is triggered from the constructor-registered context listener; the flag keeps it to a
 * single run.
 */
public abstract class SubscribeActivityBase extends SubscribeBaseActivity {
  private boolean injected = false;

  SubscribeActivityBase() {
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
    if (!injected) {
      injected = true;
      ((SubscribeActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).inject((SubscribeActivity) an.e_2.a(this));
    }
  }
}
