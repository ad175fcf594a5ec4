/*
 * Gives a Service one-time injection as a LocationForegroundService. The component comes from a
 * ServiceComponentManager that getComponentManager() creates lazily. onCreate() calls inject()
 * before super.onCreate(), so injected fields are set before the superclass setup runs.
 */
package com.telmerio.vls.app.location;

import android.app.Service;

public abstract class HiltLocationService extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the unlocked null check in getComponentManager() sees a fully published
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected;

    HiltLocationService() {}

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // The second check under the lock stops two threads that both saw null from
                    // creating two managers.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called from getComponentManager() only while no manager is stored.
     */
    protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationServiceComponent) generatedComponent()).injectLocationForegroundService((LocationForegroundService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    // GeneratedComponentManagerHolder asks for the manager under this name.
    @Override
    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        return getComponentManager();
    }
}
