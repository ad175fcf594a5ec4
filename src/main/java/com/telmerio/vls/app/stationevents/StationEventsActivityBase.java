/*
 * Injects a StationEventsActivity once through Hilt. The constructor registers a context-available
 * listener that calls inject, and inject reaches the component by casting this to
 * GeneratedComponentManagerHolder, so the runtime object must implement that interface and be a
 * StationEventsActivity.
 */
package com.telmerio.vls.app.stationevents;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class StationEventsActivityBase extends BaseActivity {
    private boolean injected = false;

    /**
     * Package-private, so only this package can extend it.
     */
    StationEventsActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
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
            injected = true;
            ((StationEventsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity(((StationEventsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
