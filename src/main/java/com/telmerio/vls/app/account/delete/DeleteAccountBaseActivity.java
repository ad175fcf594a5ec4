/*
 * Base for the delete-account screen that fills the activity's fields through Hilt's generated
 * component once its context is available. The constructor registers a context listener, and the
 * listener calls inject. The injected flag makes sure the component's member injection runs only
 * once.
 */
package com.telmerio.vls.app.account.delete;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeleteAccountBaseActivity extends BaseActivity {
  /**
   * Set on the first inject call so that any later call, from the listener or elsewhere, does
   * nothing.
   */
  private boolean injected = false;

  DeleteAccountBaseActivity() {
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
      ((DeleteAccountInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDeleteAccountActivity(((DeleteAccountActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
