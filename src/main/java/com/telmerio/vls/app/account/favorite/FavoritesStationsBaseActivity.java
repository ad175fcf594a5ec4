/*
 * Base for the favorite-stations screen that runs Hilt member injection when the activity's
 * context becomes available. The constructor registers the listener that calls inject, and the
 * injected flag holds injection to a single pass even if inject is called again.
 */
package com.telmerio.vls.app.account.favorite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoritesStationsBaseActivity extends BaseActivity {
  /**
   * Set by the first inject call; later calls see true and skip the generated component.
   */
  private boolean injected = false;

  FavoritesStationsBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
      // Injects the activity once, through the generated component
      ((FavoritesStationsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFavoritesStationsActivity(((FavoritesStationsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
