package com.telmerio.vls.app.stationevents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

/**
 * Base for StationEventsFragment. It wraps context and inflater, and injects once on attach.
 */
public abstract class StationEventsFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {
    private ContextWrapper contextWrapper;
    private boolean baseContextAvailable;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, or when the existing wrapper's xm.f_2.d is this Activity.
        // Per the message, retained Fragments are not supported.
        an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    /**
     * Despite its name, this only creates the context wrapper once. Injection happens in inject().
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = xm.f_2.b(super.getContext(), this);
            baseContextAvailable = tm.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StationEventsFragmentInjector) ((an.c_2) an.e_2.a(this)).k4())
                    .injectFragment(((StationEventsFragment) an.e_2.a(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and baseContextAvailable is false.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflates views with the context from xm.f_2.c.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(xm.f_2.c(inflater, this));
    }
}
