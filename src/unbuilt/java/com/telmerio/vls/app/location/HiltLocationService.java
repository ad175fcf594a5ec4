package com.telmerio.vls.app.location;

import android.app.Service;

public abstract class HiltLocationService extends Service implements an.c_2 {
    /**
     * Volatile, so a thread that skips the lock sees a fully built manager.
     */
    private volatile xm.h_2 componentManager;

    private final Object lock = new Object();

    private boolean injected;

    /**
     * Package-private, so subclasses must live in this package.
     */
    HiltLocationService() {}

    // Lazily creates the component manager with double-checked locking.
    public final xm.h_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected xm.h_2 createComponentManager() {
        return new xm.h_2(this);
    }

    protected void inject() {
        // Set before the call, so injection runs once and is not retried if it throws.
        if (!injected) {
            injected = true;
            ((LocationServiceComponent) k4()).injectLocationForegroundService((LocationForegroundService) an.e_2.a(this));
        }
    }

    @Override
    public final Object k4() {
        return getComponentManager().k4();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so injected fields are set before any onCreate work.
        inject();
        super.onCreate();
    }
}
