package com.telmerio.vls.app.statistics;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Base for StatisticsActivity; the constructor registers the context listener, so injection
 * happens without subclass code.
 */
public abstract class StatisticsActivityBase extends BaseActivity {
  private boolean injected = false;

  StatisticsActivityBase() {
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
    // The flag makes later calls a no-op, whether they come from the listener or a subclass.
    if (!injected) {
      injected = true;
      ((StatisticsActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).inject((StatisticsActivity) an.e_2.a(this));
    }
  }
}
