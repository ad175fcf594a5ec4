/*
 * Connects a Fragment to Hilt injection. On attach, either onAttach overload wraps the host
 * context once with FragmentComponentManager.createContextWrapper, then injects once through the
 * component of a lazily created FragmentComponentManager. Both steps guard themselves, so running
 * both overloads for one attach repeats nothing. getContext and onGetLayoutInflater hand out Hilt
 * wrappers instead of the plain host context.
 */
package com.telmerio.vls.app.sponsoring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class SponsoringFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created once on first attach and kept across later attaches; getContext returns it.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper after super.getContext() has become null.
     */
    private boolean baseContextAvailable;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

    private final Object componentLock = new Object();

    /**
     * Flipped before the injector call, so later attaches skip injection.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is initialised before injecting; both calls are no-ops if the other overload
        // already ran them.
        initContext();
        injectFragment();
    }
    /**
     * The check passes on the first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of the existing wrapper is this same
     * Activity. Per the message, retained Fragments are not supported.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    SponsoringFragmentBase() {}

    private void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls initContext, so
            // calling it here would recurse while the wrapper is still null.
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Returns the cached component manager of this Fragment, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = createComponentManager();
                }
            }
        }
        return componentInstance;
    }

    /**
     * Creates a new component manager for this Fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The concrete Fragment must be a SponsoringFragment for the cast before
            // injectFragment to succeed.
            injected = true;
            ((SponsoringFragmentInjector) generatedComponent()).injectFragment(((SponsoringFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with baseContextAvailable false this
        // returns null, and with it true it returns the wrapper from the earlier attach. Before
        // any attach the flag is false, so the result is null.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // As in the Activity version, Hilt's fragment factory delegates to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }



    /**
     * Clones the inflater so views inflate with the context from dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper, not the plain one.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built from the inflater on each call; it is separate from the
        // contextWrapper field.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // GeneratedComponentManagerHolder asks for the manager under this name.
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        return getComponentManager();
    }
}
