package com.telmerio.vls.app.subscribe.step.offer;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.subscribe.OfferStepComponent;

import com.telmerio.vls.app.base.ViewBindingFragment;

import xm.f_2;

public abstract class OfferStepBaseFragment<T extends m1.a_2> extends ViewBindingFragment<T> {

    private boolean injected = false;

    // ============================================
    // == Hilt component lifecycle initialization ==
    // ============================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, or when f_2.d of the cached wrapper is this same activity.
        d_2.c(componentContext == null
                        || f_2.d(componentContext) == activity,

                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    // =========================================
    // == Bring Hilt context to the Fragment ==
    // =========================================

    private ContextWrapper componentContext;
    private boolean hasFallbackContext;

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Assigned once and never cleared, so later attaches reuse the first wrapper.
            componentContext = f_2.b(super.getContext(), this);
            hasFallbackContext = tm.a_2.a(super.getContext());

        }
    }

    @Override
    protected void inject() {
        // Runs at most once per instance, though both onAttach overloads call it; the cast throws
        // unless this is an OfferStepFragment.
        if (!injected) {
            injected = true;
            ((OfferStepComponent) ((c_2)
                    e_2.a(this)).k4())
                    .injectOfferStepFragment(
                            (OfferStepFragment) e_2.a(this)
                    );
        }
    }

    @Override
    public Context getContext() {
        // hasFallbackContext turns true only once componentContext is assigned, so null is
        // returned only with no host context and no fallback.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    // ================================================
    // == Layout inflation with the Hilt context ==
    // ================================================

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned rather than changed, so only views inflated through this copy get the f_2.c
        // context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
