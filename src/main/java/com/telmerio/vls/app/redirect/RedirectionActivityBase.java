/*
 * Base activity that injects RedirectionActivity's members once. The constructor registers an
 * OnContextAvailableListener, so inject() runs when the context becomes available during creation.
 * The casts need this object to be a RedirectionActivity that implements
 * GeneratedComponentManagerHolder through its hierarchy; otherwise a ClassCastException is thrown.
 */
package com.telmerio.vls.app.redirect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class RedirectionActivityBase extends BaseActivity {

    /**
     * Flipped before the component call, so repeated inject() calls do nothing.
     */
    private boolean injected = false;

    RedirectionActivityBase() {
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
            // Members are injected once, through the generated component
            ((RedirectionActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((RedirectionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
