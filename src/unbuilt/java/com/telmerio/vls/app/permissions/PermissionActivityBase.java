package com.telmerio.vls.app.permissions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for PermissionActivity that owns its component manager and injects members when the context
 * becomes available.
 */
public abstract class PermissionActivityBase extends AppCompatActivity implements an.c_2 {

    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile xm.a_2 componentManager;
    private xm.g_2 componentSavedState;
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
     * Only runs when the application implements an.b_2; otherwise componentSavedState stays null.
     */
    private void injectPermissionsIfNeeded() {
        if (getApplication() instanceof an.b_2) {
            componentSavedState = getComponentManager().b();
            if (componentSavedState.b()) {
                componentSavedState.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final xm.a_2 getComponentManager() {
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
     * Overridable so a subclass can supply its own manager; called at most once, under
     * componentLock.
     */
    protected xm.a_2 createComponentManager() {
        return new xm.a_2(this);
    }

    /**
     * The injected flag makes repeated context callbacks inject only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PermissionActivityInjector) k4()).inject((PermissionActivity) an.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wm.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object k4() {
        return getComponentManager().k4();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectPermissionsIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement an.b_2, so there is nothing to release.
        if (componentSavedState != null) {
            componentSavedState.a();
        }
    }
}
