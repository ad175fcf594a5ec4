/*
 * Adds one-time injection as a FaqsFragment, through FaqsFragmentComponent, to a view-binding
 * fragment. Attach proceeds as super.onAttach, then creation of the component context wrapper,
 * then inject(). The wrapper lives in componentContext and is handed out by getContext(), while
 * onGetLayoutInflater() wraps the inflater for the views it inflates.
 */
package com.telmerio.vls.app.faqs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFaqsFragment<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
    /**
     * Marked true ahead of the injectFragment call; onAttach(Context) and onAttach(Activity) both
     * reach inject(), and only the first call injects.
     */
    private boolean injected;

    private ContextWrapper componentContext;

    private boolean hasParentContext;

    public HiltFaqsFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is built once and not replaced, so a later attach to a different
        // activity fails this check with the message shown.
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
            injected = true;
            ((FaqsFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((FaqsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: not attached with the flag false gives null; once a wrapper exists and the flag
        // is true, the wrapper comes back even without a host context.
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
