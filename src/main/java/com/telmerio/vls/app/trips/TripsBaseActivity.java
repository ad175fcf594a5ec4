/*
 * Base for TripsActivity that injects its dependencies once. The trigger is a context-available
 * listener registered in the constructor. inject() casts the instance to the generated component
 * manager and passes it to TripsActivityInjector.
 */
package com.telmerio.vls.app.trips;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripsBaseActivity extends BaseActivity {
    /**
     * Set before the injector runs, so a repeat call does nothing even if the first injection
     * threw.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    TripsBaseActivity() {
        registerContextListener();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerContextListener() {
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
            injected = true;
            ((TripsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(((TripsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
