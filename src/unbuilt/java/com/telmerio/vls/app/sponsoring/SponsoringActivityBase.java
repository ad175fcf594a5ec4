package com.telmerio.vls.app.sponsoring;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SponsoringActivity. Injection runs once, from the context-available listener registered
 * in the constructor.
 */
public abstract class SponsoringActivityBase extends AppCompatActivity implements an.c_2 {
    private xm.g_2 retainedComponent;
    private volatile xm.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the Activity is given its
     * context.
     */
    SponsoringActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Runs only when the Application is an an.b_2. Otherwise retainedComponent stays null and
     * onDestroy skips it.
     */
    private void initComponentManager() {
        if (getApplication() instanceof an.b_2) {
            retainedComponent = getComponentManager().b();
            if (retainedComponent.b()) {
                retainedComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /*
     * Returns the cached component manager of this Activity, creating it on first use.
     */
    public final xm.a_2 getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, so at most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Creates a new component manager for this Activity.
     */
    protected xm.a_2 createComponentManager() {
        return new xm.a_2(this);
    }

    /**
     * The flag is set before the call, so any later or re-entrant call does nothing.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SponsoringActivityInjector) k4())
                    .injectActivity(((SponsoringActivity) an.e_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wm.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object k4() {
        return getComponentManager().k4();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application was not an an.b_2.
        if (retainedComponent != null) {
            retainedComponent.a();
        }
    }
}
