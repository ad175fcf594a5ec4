package com.telmerio.vls.app.account.complete;

import an.c_2;

import android.content.Context;

import b.b_2;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Package-private constructor, so only same-package subclasses extend this; injection runs at most
 * once per instance.
 */
public abstract class CompleteAccountBaseActivity extends BaseActivity {
    private boolean injected6 = false;
    CompleteAccountBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects as soon as a context is available
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected6) {
            // Set before injecting so a re-entrant call returns early; the cast requires e_2.a to
            // yield a CompleteAccountActivity.
            injected6 = true;
            ((CompleteAccountActivityInjector) ((c_2) an.e_2.a(this)).k4()).injectCompleteAccountActivity((CompleteAccountActivity) an.e_2.a(this));
        }
    }
}
