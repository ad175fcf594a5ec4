package com.telmerio.vls.app.contactus;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseBindingFragment;

import contactusinjector.ContactUsFragment_GeneratedInjector;

import xm.f_2;

/**
 * Base for ContactUsFragment. inject() casts to ContactUsFragment, so any other concrete subclass
 * fails there with ClassCastException.
 */
public abstract class ContactUsHiltFragment<T extends m1.a_2> extends BaseBindingFragment<T> {
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public ContactUsHiltFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check and the injected flag
        // keep this work to a single pass.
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
        // Built once. Later attaches reuse this wrapper, and hasParentContext keeps the value from
        // this first call.
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            hasParentContext = tm.a_2.a(super.getContext());
        }
    }

    // Injects this fragment once through the generated component it belongs to.
    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a failed injection is not retried.
            injected = true;
            ((ContactUsFragment_GeneratedInjector) ((c_2) e_2.a(this)).k4()).injectContactUsFragment((ContactUsFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless hasParentContext is true. Otherwise it returns
        // the cached wrapper, never the raw super context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a different context and leaves the parent's inflater unchanged.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

}
