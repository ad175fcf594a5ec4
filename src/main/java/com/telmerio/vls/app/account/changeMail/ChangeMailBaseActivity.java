package com.telmerio.vls.app.account.changeMail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Package-private constructor, so only same-package subclasses extend this; injection runs at most
 * once per instance.
 */
public abstract class ChangeMailBaseActivity extends BaseActivity {
    private boolean injected = false;
    ChangeMailBaseActivity() {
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
            // Set before injecting so a re-entrant call returns early; the cast requires UnsafeCasts.unsafeCast to
            // yield a ChangeMailActivity.
            injected = true;
            ((ChangeMailActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangeMailActivity((ChangeMailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
