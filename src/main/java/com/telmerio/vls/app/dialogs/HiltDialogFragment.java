/*
 * Gives a BaseDialogFragment subclass one-time injection as a TripOfferPriceDialog. Each onAttach
 * overload calls super, then ensureContext(), then inject(). The wrapper kept in componentContext
 * is returned by getContext(), and onGetLayoutInflater() clones the inflater with a wrapper of its
 * own so inflated views see this dialog's context.
 */
package com.telmerio.vls.app.dialogs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseDialogFragment;

import app.dialogs.TripOfferPriceDialog;
import tripofferdialog.TripOfferPriceDialog_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragment extends BaseDialogFragment{
    /**
     * Flipped to true before the injector runs, so a second onAttach call, or an injector that
     * throws, leads to no further injection attempt.
     */
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public HiltDialogFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to an activity other than the one componentContext was built for; the
        // wrapper is created once and kept.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this dialog once through the generated component it belongs to.
    @Override
    protected void inject() {
        if (!injected) {
            // The instance must implement GeneratedComponentManagerHolder and be a
            // TripOfferPriceDialog, or the casts below fail with ClassCastException.
            injected = true;
            ((TripOfferPriceDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTripOfferPriceDialog((TripOfferPriceDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when no host context exists and the flag is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
