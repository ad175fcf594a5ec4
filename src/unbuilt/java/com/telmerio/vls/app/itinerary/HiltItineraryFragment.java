package com.telmerio.vls.app.itinerary;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.map.BaseMapFragment;

import itineraryinjector.ItineraryFragment_GeneratedInjector;

import xm.f_2;

/**
 * Base for ItineraryFragment. inject() casts to ItineraryFragment, so other concrete subclasses
 * fail with ClassCastException.
 */
public abstract class HiltItineraryFragment extends BaseMapFragment {
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public HiltItineraryFragment() {}

    @Override
    public void onAttach(Context context) {
        // super.onAttach must precede injectIfNeeded, since super.getContext() is null until
        // attached.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when componentContext is still null.
        d_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        // Only the first call builds the wrapper. hasParentContext is never updated after that.
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            hasParentContext = tm.a_2.a(super.getContext());
        }
    }

    // Injects this fragment once through the generated component it belongs to.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before the call, so injection runs once per instance and is not retried on
            // failure.
            injected = true;
            ((ItineraryFragment_GeneratedInjector) ((c_2) e_2.a(this)).k4()).injectItineraryFragment((ItineraryFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached this is null unless hasParentContext is true. After that it is never the
        // raw super context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with another context, so the parent's inflater is unchanged.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

}
