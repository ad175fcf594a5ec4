package com.telmerio.vls.app.faqs;

import an.c_2;
import an.e_2;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * The constructor is package-private, so subclasses must live in this package. inject() casts to
 * FaqsActivityComponent.
 */
public abstract class HiltFaqsActivity extends BaseActivity{

    private boolean injected;

    HiltFaqsActivity() {
        registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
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
            // Set before the call, so the listener or direct calls inject at most once.
            injected = true;
            ((FaqsActivityComponent) ((c_2) e_2.a(this)).k4()).injectActivity((FaqsActivity) e_2.a(this));
        }
    }



}
