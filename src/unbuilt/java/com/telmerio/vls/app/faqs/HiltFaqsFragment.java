package com.telmerio.vls.app.faqs;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseBindingFragment;

import xm.f_2;

/**
 * Base for FaqsFragment. inject() casts to FaqsFragment, so other concrete subclasses throw
 * ClassCastException.
 */
public abstract class HiltFaqsFragment<T extends m1.a_2> extends BaseBindingFragment<T> {
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public HiltFaqsFragment() {}

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first, because super.getContext() is null before attach.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, while componentContext is still null.
        d_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        // The wrapper and hasParentContext are fixed by the first call and reused after.
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            hasParentContext = tm.a_2.a(super.getContext());
        }
    }

    // Injects this fragment once through the generated component it belongs to.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before the call, so a second onAttach does not inject again and a failure is not
            // retried.
            injected = true;
            ((FaqsFragmentComponent) ((c_2) e_2.a(this)).k4()).injectFragment((FaqsFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and hasParentContext is false. Otherwise it returns the
        // cached wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }
    
}
