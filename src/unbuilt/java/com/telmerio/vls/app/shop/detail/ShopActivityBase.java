package com.telmerio.vls.app.shop.detail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class ShopActivityBase extends BaseActivity {
  private boolean injected = false;

  ShopActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection waits until a context is available instead of running inside the constructor.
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
      // The guard keeps repeated callbacks from injecting twice.
      injected = true;
      ((ShopActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).injectShopActivity((ShopActivity) an.e_2.a(this));
    }
  }
}
