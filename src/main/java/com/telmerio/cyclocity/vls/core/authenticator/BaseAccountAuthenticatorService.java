/*
 * Gives the account authenticator service its Hilt component. The component manager is built on
 * first use, and onCreate injects the service through it once. generatedComponent,
 * componentManager and inject chain in that order.
 */
package com.telmerio.cyclocity.vls.core.authenticator;

import android.app.Service;

public abstract class BaseAccountAuthenticatorService extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Being volatile, together with the double check in componentManager, keeps a single manager
     * per service even when first calls race.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that the members are injected at most once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    BaseAccountAuthenticatorService() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the authenticator is set before the first bind.
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this factory; the default binds the manager to this service.
     */
    protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }

    /**
     * Repeated calls do nothing. The casts throw ClassCastException unless the component
     * implements AuthenticatorServiceInjector and this object is an AccountAuthenticatorService.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AuthenticatorServiceInjector) generatedComponent()).injectAccountAuthenticatorService((AccountAuthenticatorService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
