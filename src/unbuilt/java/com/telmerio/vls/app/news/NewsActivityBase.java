package com.telmerio.vls.app.news;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class NewsActivityBase extends BaseActivity {

  /** Whether this activity has been injected. This flag is set in {@link #inject()}. */
  private boolean injected = false;

  /**
   * The listener is registered at construction so the first available context triggers injection,
   * and the flag limits it to once.
   */
  NewsActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new b.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((NewsActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).injectActivity((NewsActivity) an.e_2.a(this));
    }
  }
}
