/*
 * Injects a BaseActivity subclass as a NewsActivity once its context becomes available, using a
 * listener registered in the constructor.
 */
package com.telmerio.vls.app.news;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class NewsActivityBase extends BaseActivity {

  /** Whether this activity has been injected. This flag is set in {@link #inject()}. */
  private boolean injected = false;

  NewsActivityBase() {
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
    // The flag makes repeated context callbacks harmless; the component comes from the holder's
    // generatedComponent() and is cast to NewsActivityInjector before the call.
    if(!injected) {
      injected = true;
      ((NewsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((NewsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
