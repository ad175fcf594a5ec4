/*
 * Injects the activity through the ShopActivityInjector of its component as soon as a context
 * becomes available. A flag keeps injection to a single run.
 */
package com.telmerio.vls.app.shop.detail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class ShopActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. The listener is registered during
   * construction, before any context exists.
   */
  ShopActivityBase() {
    registerContextListener();
  }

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
      ((ShopActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShopActivity((ShopActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
