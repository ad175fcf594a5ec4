/*
 * Gives the messaging service a lazily created ServiceComponentManager and injects the service's
 * fields once in onCreate, before super.onCreate() runs. generatedComponent() and
 * componentManager() both go through getComponentManager, so all callers share one manager.
 * Injection casts that manager's component to MessagesServiceInjector.
 */
package com.telmerio.vls.app.messages;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class BaseMessagesService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that a thread seeing a non-null reference also sees the fully built
     * manager written under the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    BaseMessagesService() {
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectOnce();
        super.onCreate();
    }

    // Created lazily with double-checked locking
    public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a manager another thread has just made.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }

    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((MessagesServiceInjector) generatedComponent()).injectService((MessagesService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // GeneratedComponentManagerHolder asks for the manager under this name.
    @Override
    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        return getComponentManager();
    }
}
