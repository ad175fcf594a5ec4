package com.telmerio.vls.app.station;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Injects once, from the context-available listener. The injected flag stops any later call to
 * inject() from repeating it.
 */
public abstract class StationActivityBase extends BaseActivity {
    private boolean injected = false;

    StationActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StationActivityInjector) ((an.c_2) an.e_2.a(this)).k4())
                    .injectActivity(((StationActivity) an.e_2.a(this)));
        }
    }

}
