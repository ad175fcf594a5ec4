/*
 * Injects a StationActivity once through Hilt. The constructor registers a context-available
 * listener that calls inject, and inject reaches the component by casting this to
 * GeneratedComponentManagerHolder, so the runtime object must implement that interface and be a
 * StationActivity.
 */
package com.telmerio.vls.app.station;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class StationActivityBase extends BaseActivity {
    private boolean injected = false;

    StationActivityBase() {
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
            // Set first, so further context events skip injection.
            injected = true;
            ((StationActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity(((StationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

}
