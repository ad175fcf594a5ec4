/*
 * Ties an Activity to Hilt injection. The constructor registers a context-available listener, so
 * injectActivity runs once when the context arrives during super.onCreate, using a component from
 * an ActivityComponentManager built lazily under a lock. After super.onCreate,
 * initComponentManager fetches the SavedStateHandleHolder, and onDestroy clears it. ViewModels
 * come from Hilt's activity factory wrapped around the default one.
 */
package com.telmerio.vls.app.sponsoring;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SponsoringActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponent;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second context-available event or a reentrant call never
     * injects twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registering here puts the
     * listener in place before onCreate dispatches it.
     */
    SponsoringActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Runs only when the Application is an dagger.hilt.internal.GeneratedComponentManager. Otherwise retainedComponent stays null and
     * onDestroy skips it.
     */
    private void initComponentManager() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            retainedComponent = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default ViewModel creation extras; a valid one
            // keeps what it already has.
            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /*
     * Returns the cached component manager of this Activity, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads racing past the first check still create
                // just one manager.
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
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The concrete Activity must be a SponsoringActivity, or the cast before
            // injectActivity throws ClassCastException.
            injected = true;
            ((SponsoringActivityInjector) generatedComponent())
                    .injectActivity(((SponsoringActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application was not an dagger.hilt.internal.GeneratedComponentManager.
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }

    // GeneratedComponentManagerHolder asks for the manager under this name.
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return getComponentManager();
    }
}
