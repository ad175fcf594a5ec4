package com.telmerio.vls.app.subscribe.changeBadge;

import android.content.Context;

import com.telmerio.vls.app.subscribe.SubscribeBaseActivity;

public abstract class ChangeBadgeActivityBase extends SubscribeBaseActivity {
  private boolean injected = false;

  ChangeBadgeActivityBase() {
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
    // The flag is set before injecting, so a repeated or re-entrant call, including from the
    // listener, does nothing.
    if (!injected) {
      injected = true;
      ((ChangeBadgeActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).inject((ChangeBadgeActivity) an.e_2.a(this));
    }
  }
}
