package com.telmerio.vls.app.map;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import mapscreen.MapFragmentInjector;

import xm.f_2;

public abstract class BaseInjectedMapFragment extends BaseMapFragment {

    private ContextWrapper contextWrapper;
    private boolean contextAvailable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must be set up before inject(), so getContext() already has it during
        // injection.
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach to a different activity is rejected, because the wrapper is built once
        // and keeps the first context.
        d_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        // The wrapper is built only once, so contextAvailable keeps the value from the first
        // attach.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextAvailable = tm.a_2.a(super.getContext());
        }
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MapFragmentInjector) ((c_2) e_2.a(this)).k4()).injectMapFragment((MapFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // This returns null only while detached and before any context was recorded; otherwise it
        // creates the wrapper if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the parent's inflater unchanged.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
