package com.telmerio.vls.app.account.complete;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Package-private constructor, so only same-package subclasses extend this; injection runs at most
 * once per instance.
 */
public abstract class CompleteAccountBaseActivity extends BaseActivity {
    private boolean injected = false;
    CompleteAccountBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects as soon as a context is available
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
            // Set before injecting so a re-entrant call returns early; the cast requires UnsafeCasts.unsafeCast to
            // yield a CompleteAccountActivity.
            injected = true;
            ((CompleteAccountActivityInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCompleteAccountActivity((CompleteAccountActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
