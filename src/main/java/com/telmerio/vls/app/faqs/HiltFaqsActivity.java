/*
 * Injects a BaseActivity subclass as a FaqsActivity through FaqsActivityComponent. The constructor
 * registers a listener that calls inject() when a context becomes available. The component comes
 * from generatedComponent() on the instance cast to GeneratedComponentManagerHolder.
 */
package com.telmerio.vls.app.faqs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class HiltFaqsActivity extends BaseActivity{

    /**
     * Guards inject() so a repeated context-available callback does not inject twice.
     */
    private boolean injected;

    HiltFaqsActivity() {
        registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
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
            ((FaqsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((FaqsActivity) UnsafeCasts.unsafeCast(this));
        }
    }



}
