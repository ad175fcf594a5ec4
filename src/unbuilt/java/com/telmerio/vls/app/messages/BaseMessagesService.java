package com.telmerio.vls.app.messages;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class BaseMessagesService extends FirebaseMessagingService implements an.c_2 {
    /**
     * The field is volatile so that the double-checked locking below publishes a fully built
     * manager.
     */
    private volatile xm.h_2 componentManager;

    private final Object componentManagerLock = new Object();

    BaseMessagesService() {
    }

    @Override
    public final Object k4() {
        return getComponentManager().k4();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the presenter is already set when the base
        // service starts its setup.
        injectOnce();
        super.onCreate();
    }

    // Created lazily with double-checked locking
    public final xm.h_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((MessagesServiceInjector) k4()).injectService((MessagesService) an.e_2.a(this));
        }
    }
}
