/*
 * Base for TripActivity that injects once through TripDetailsActivityInjector, triggered by a
 * context-available listener added in the constructor. inject() casts the instance to the
 * generated component manager to reach the component.
 */
package com.telmerio.vls.app.trips.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripDetailsBaseActivity extends BaseActivity {
    /**
     * Guards inject() so the component injects this instance at most once. It is set before the
     * call, so a failure is not retried.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can use it.
     */
    TripDetailsBaseActivity() {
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
            ((TripDetailsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(((TripActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
