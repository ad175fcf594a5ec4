/*
 * Connects a view-binding fragment to ProofsStepComponent: each attach first makes sure a
 * FragmentComponentManager context wrapper exists, then injects the fragment, with both steps done
 * at most once per instance. getContext returns that cached wrapper in place of the host context.
 * onGetLayoutInflater clones the inflater around a wrapper so inflated views see the same
 * component.
 */
package com.telmerio.vls.app.subscribe.step.proofs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proofs.ProofsStepComponent;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The runtime object must be a ProofsStepFragment that implements GeneratedComponentManagerHolder,
 * or the casts in inject fail.
 */
public abstract class ProofsStepBaseFragment<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {

    /**
     * Guards inject so repeated attaches on one instance inject only once.
     */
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
        // Holds on the first attach, or when FragmentComponentManager.findActivity of the cached wrapper is this same activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,

                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    // =========================================
    // == Bring Hilt context to the Fragment ==
    // =========================================

    private ContextWrapper componentContext;
    /**
     * Only assigned together with componentContext, so it can be true only once a wrapper exists.
     */
    private boolean hasFallbackContext;

    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFallbackContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Flag is raised before injection, so a throwing injection leaves it true and the next
            // attach skips it.
            injected = true;
            ((ProofsStepComponent) ((GeneratedComponentManagerHolder)
                    UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectProofsStepFragment(
                            (ProofsStepFragment) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    /**
     * Returns null while super.getContext() is null and hasFallbackContext is false, as before the
     * first attach; with the flag true, a detached fragment still gets its old wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        // With a null super context this line is reached only when hasFallbackContext is true,
        // which implies the wrapper exists, so nothing new is built.
        injectIfNeeded();
        return componentContext;
    }

    // ================================================
    // == Layout inflation with the Hilt context ==
    // ================================================

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned rather than changed, so only views inflated through this copy get the FragmentComponentManager.createContextWrapper
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
