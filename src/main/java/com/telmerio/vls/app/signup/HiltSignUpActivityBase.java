/*
 * Injects a SignUpActivity into its component the first time a context becomes available. The
 * constructor registers a listener that calls inject(), and inject() reaches the component by
 * casting this activity to GeneratedComponentManagerHolder, so the concrete class has to implement
 * that interface or the cast fails.
 */
package com.telmerio.vls.app.signup;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Base class of {@link SignUpActivity} that injects the activity as soon as its context is
 * available.
 */
public abstract class HiltSignUpActivityBase extends BaseActivity {

  private boolean injected = false;

  /** Creates a HiltSignUpActivityBase. */
  HiltSignUpActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested or later call returns early and the activity is
      // injected only once.
      injected = true;
      ((SignUpActivityInjector)
              ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                  .generatedComponent())
          .injectActivity(((SignUpActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
