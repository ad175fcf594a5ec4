package com.telmerio.vls.app.account.changeMail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Package-private constructor, so only same-package subclasses extend this; injection runs at most
 * once per instance.
 */
public abstract class ChangeMailBaseActivity extends BaseActivity {
    private boolean injected5 = false;
    ChangeMailBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects as soon as a context is available
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected5) {
            // Set before injecting so a re-entrant call returns early; the cast requires e_2.a to
            // yield a ChangeMailActivity.
            injected5 = true;
            ((ChangeMailActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).injectChangeMailActivity((ChangeMailActivity) an.e_2.a(this));
        }
    }
}
