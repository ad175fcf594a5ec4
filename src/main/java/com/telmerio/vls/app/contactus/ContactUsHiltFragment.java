/*
 * Lets a view-binding fragment be injected as a ContactUsFragment. Each onAttach overload calls
 * super, then builds a component context wrapper once, then calls inject(). The wrapper kept in
 * componentContext is what getContext() returns once a context exists, and inflated views get a
 * context wrapped around the layout inflater.
 */
package com.telmerio.vls.app.contactus;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import contactusinjector.ContactUsFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ContactUsHiltFragment<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
    /**
     * Set before the injector call, so the two onAttach paths inject at most once per instance.
     */
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public ContactUsHiltFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with this message if an existing wrapper belongs to another activity, since
        // componentContext is never rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    /**
     * Builds componentContext only while it is null and records the flag that getContext() checks;
     * it injects nothing itself.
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
            injected = true;
            ((ContactUsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContactUsFragment((ContactUsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, so with the flag false the method returns
        // null instead of creating a wrapper.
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
