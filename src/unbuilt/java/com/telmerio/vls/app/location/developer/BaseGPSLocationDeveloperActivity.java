package com.telmerio.vls.app.location.developer;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class BaseGPSLocationDeveloperActivity extends BaseActivity {
    BaseGPSLocationDeveloperActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs from the context-available callback, so the presenter is set as soon as a
        // context exists.
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag keeps injection to a single run, even if inject() is reached again.
        if (!injected) {
            injected = true;
            ((GPSLocationDeveloperInjector) ((an.c_2) an.e_2.a(this)).k4())
                    .injectActivity((GPSLocationDeveloperActivity) an.e_2.a(this));
        }
    }
}
