/*
 * Base for TripsFragment that routes its context through a Hilt fragment component wrapper and
 * injects the fragment once it attaches. Each attach overload builds the wrapper lazily and then
 * injects. getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups
 * resolve against the fragment's component. The shown code never clears the wrapper or the two
 * flags once they are set.
 */
package com.telmerio.vls.app.trips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class TripsBaseFragment<T extends ViewBinding> extends ViewBindingFragment<T> {
    private ContextWrapper componentContext;
    private boolean contextDisabled;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Both onAttach overloads reach this call, and the injected flag turns the second into a
        // no-op.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails on a re-attach whose host activity differs from the one the existing wrapper was
        // built for. On first attach the wrapper is still null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    // Wraps the host context once so the fragment's component can be resolved from it.
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TripsFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(((TripsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, contextDisabled is still false and super returns null, so this
        // yields null. After detach with contextDisabled true, the old wrapper is still returned.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, around the inflater rather than the cached
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
