/*
 * Adds Hilt injection to a view-binding Fragment. Each onAttach overload first calls
 * injectIfNeeded, which only builds the Hilt context wrapper, then calls inject, which injects
 * once through the component this object exposes as a GeneratedComponentManagerHolder. getContext
 * and onGetLayoutInflater return Hilt wrappers in place of the host context.
 */
package com.telmerio.vls.app.stationevents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class StationEventsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
    /**
     * Protected, so subclasses can read the wrapper; it is built once on first attach and reused
     * afterwards.
     */
    protected ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps handing out the wrapper after detach.
     */
    private boolean baseContextAvailable;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // Only onAttach(Activity) checks that a re-attach uses the same Activity; this overload
        // just ensures the wrapper exists and injects.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, or when the existing wrapper's dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity is this Activity.
        // Per the message, retained Fragments are not supported.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // Reads super.getContext() because the overridden getContext calls this method and
            // would recurse while the wrapper is null.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set first so each later attach skips injection; the runtime object must be a
            // StationEventsFragment.
            injected = true;
            ((StationEventsFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFragment(((StationEventsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: when detached with the flag false, this returns null; with the flag true, the
        // wrapper from the last attach comes back.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflates views with the context from dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
