/*
 * Injects the map fragment's fields once it is attached, and hands out a context and a layout
 * inflater wrapped by FragmentComponentManager. Both onAttach overloads create the shared context
 * wrapper if none exists yet, then inject. getContext returns that same wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper of its own.
 */
package com.telmerio.vls.app.map;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import mapscreen.MapFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInjectedMapFragment extends BaseMapFragment {

    private ContextWrapper contextWrapper;
    private boolean contextAvailable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the fragment is attached again to a different activity, the kept wrapper would still
        // point at the old one, so this check throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the flag reports the fix as disabled, getContext keeps returning the wrapper
            // even after the base context becomes null.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MapFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapFragment((MapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, super.getContext() is null, so null is returned instead
        // of a wrapper unless the flag was set.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around its own component wrapper, so views it inflates get that
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
