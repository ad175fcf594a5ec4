package com.telmerio.vls.app.map.search;

import android.content.Context;

import b.b_2;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class BaseInjectedSearchMapActivity extends BaseActivity {
    BaseInjectedSearchMapActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection is triggered once a context becomes available, before the injected fields are
        // needed.
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        // The guard keeps injection to one run per activity instance.
        if (!injected) {
            injected = true;
            ((SearchMapActivityInjector) ((an.c_2) an.e_2.a(this)).k4()).injectActivity((SearchMapActivity) an.e_2.a(this));
        }
    }
}
