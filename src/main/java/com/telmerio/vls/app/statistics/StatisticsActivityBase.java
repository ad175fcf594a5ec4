/*
 * Performs one-time Hilt member injection for the statistics activity. The constructor registers a
 * listener that calls inject() once a context exists, and inject() takes a
 * StatisticsActivityInjector from the activity's component and hands it the activity as a
 * StatisticsActivity.
 */
package com.telmerio.vls.app.statistics;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class StatisticsActivityBase extends BaseActivity {
  /**
   * Set before the injector call so that a repeated inject() does nothing.
   */
  private boolean injected = false;

  StatisticsActivityBase() {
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
      ((StatisticsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((StatisticsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
