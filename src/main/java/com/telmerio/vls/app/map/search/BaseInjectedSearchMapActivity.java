/*
 * Injects this activity's fields once, as soon as its Context becomes available. The constructor
 * registers a listener whose callback calls inject(). That call casts the component to
 * SearchMapActivityInjector and passes this activity as a SearchMapActivity.
 */
package com.telmerio.vls.app.map.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class BaseInjectedSearchMapActivity extends BaseActivity {
    BaseInjectedSearchMapActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
            ((SearchMapActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SearchMapActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
