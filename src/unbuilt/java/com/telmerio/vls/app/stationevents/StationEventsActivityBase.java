package com.telmerio.vls.app.stationevents;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Injects once, from the context-available listener. The injected flag stops any later call to
 * inject() from repeating it.
 */
public abstract class StationEventsActivityBase extends BaseActivity {
    private boolean injected = false;

    StationEventsActivityBase() {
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
            ((StationEventsActivityInjector) ((an.c_2) an.e_2.a(this)).k4())
                    .injectActivity(((StationEventsActivity) an.e_2.a(this)));
        }
    }
}
