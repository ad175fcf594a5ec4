package com.telmerio.vls.app;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Package-private constructor, so only same-package subclasses extend this; injection runs at most
 * once per instance.
 */
public abstract class InjectingActivity extends BaseActivity {

    private boolean injected = false;
    InjectingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects as soon as a context is available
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
            // Set before injecting so a re-entrant inject() returns early; the cast throws
            // ClassCastException unless this is a TestActivity.
            injected = true;
            ((TestActivityInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((TestActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
