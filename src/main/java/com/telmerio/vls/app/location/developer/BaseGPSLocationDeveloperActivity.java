/*
 * Injects this activity's fields once, as soon as its Context becomes available. The constructor
 * registers a listener whose callback calls inject(). That call casts the component from
 * generatedComponent() to GPSLocationDeveloperInjector and passes this activity to it.
 */
package com.telmerio.vls.app.location.developer;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class BaseGPSLocationDeveloperActivity extends BaseActivity {
    BaseGPSLocationDeveloperActivity() {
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

    private boolean injected = false;

    @Override
    protected void inject() {
        // Later calls skip the injection, so a repeated context callback or a direct call from
        // BaseActivity never sets the fields twice.
        if (!injected) {
            injected = true;
            ((GPSLocationDeveloperInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((GPSLocationDeveloperActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
