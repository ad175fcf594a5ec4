/*
 * Injects a BaseMapFragment subclass as an ItineraryGuidanceFragment through
 * ItineraryGuidanceFragment_GeneratedInjector, taken from the component holder the instance must
 * be. Attaching calls super, builds componentContext once, then injects. Afterwards, getContext()
 * and the views from onGetLayoutInflater() use wrappers tied to this fragment.
 */
package com.telmerio.vls.app.itinerary.guidance;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.map.BaseMapFragment;

import guidanceinjector.ItineraryGuidanceFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltItineraryGuidanceFragment extends BaseMapFragment {
    /**
     * Checked and set before injection, which turns repeated inject() calls from the two attach
     * overloads into no-ops.
     */
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public HiltItineraryGuidanceFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper exists, its activity must be the one now attaching; the check throws
        // otherwise, because the wrapper is never rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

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
            // The casts require the instance to implement GeneratedComponentManagerHolder and to
            // be an ItineraryGuidanceFragment; otherwise they throw ClassCastException.
            injected = true;
            ((ItineraryGuidanceFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectItineraryGuidanceFragment((ItineraryGuidanceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context and with the flag false this returns null, so callers before
        // attach see null rather than a wrapper.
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
