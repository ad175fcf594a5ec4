/*
 * Base activity that owns the Hilt ActivityComponentManager for PermissionActivity and injects its
 * members once. The manager is created lazily and shared by generatedComponent(),
 * componentManager() and onCreate. Injection is triggered by an OnContextAvailableListener
 * registered in the constructor. onCreate keeps the component's SavedStateHandleHolder, filling in
 * default view-model extras when it is invalid, and onDestroy clears that holder.
 */
package com.telmerio.vls.app.permissions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class PermissionActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Monitor for the lazy creation in getComponentManager; final so every thread locks the same
     * object.
     */
    private final Object componentLock = new Object();
    /**
     * volatile so a thread that reads a non-null manager outside the lock also sees it fully
     * constructed.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentSavedState;
    /**
     * Guards inject() so the component's inject call happens at most once per instance.
     */
    private boolean injected = false;

    PermissionActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only runs when the application implements dagger.hilt.internal.GeneratedComponentManager; otherwise componentSavedState stays null.
     */
    private void injectPermissionsIfNeeded() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentSavedState = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view-model creation extras; a
            // valid one is left unchanged.
            if (componentSavedState.isInvalid()) {
                componentSavedState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the manager is created once, lazily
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
     * Overridable hook, called once by getComponentManager; a subclass may return a different
     * manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PermissionActivityInjector) generatedComponent()).inject((PermissionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate to the activity-level Hilt factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate runs first; ComponentActivity dispatches the context-available callback
        // there, so injection has already happened before the holder is read.
        super.onCreate(bundle);
        injectPermissionsIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement dagger.hilt.internal.GeneratedComponentManager, so there is nothing to release.
        if (componentSavedState != null) {
            componentSavedState.clear();
        }
    }

    // GeneratedComponentManagerHolder asks for the manager under this name.
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return getComponentManager();
    }
}
