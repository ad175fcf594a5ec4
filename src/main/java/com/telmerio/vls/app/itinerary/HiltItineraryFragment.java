/*
 * Makes a BaseMapFragment subclass injectable as an ItineraryFragment through
 * ItineraryFragment_GeneratedInjector, reached from generatedComponent(). Each onAttach overload
 * runs super first, then creates the component context wrapper if absent, then calls inject().
 * getContext() returns that cached wrapper, and onGetLayoutInflater() clones the inflater into a
 * wrapper of its own.
 */
package com.telmerio.vls.app.itinerary;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.map.BaseMapFragment;

import itineraryinjector.ItineraryFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltItineraryFragment extends BaseMapFragment {
    /**
     * Keeps injection to one run per instance, although both attach overloads call inject().
     */
    private boolean injected;

    private ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix when the wrapper is created; getContext() returns null only
     * when this is false and no host context exists.
     */
    private boolean hasParentContext;

    public HiltItineraryFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    /**
     * Runs only while componentContext is null; the wrapper and flag are taken from the host
     * context current at that moment.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment once through the generated component it belongs to.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so an exception from the injector is not retried on a later
            // attach.
            injected = true;
            ((ItineraryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectItineraryFragment((ItineraryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
