/*
 * Base fragment that provides InviteFriendFragment with a Hilt component context and injects its
 * members at most once. Attaching creates the wrapper around the host context if needed and then
 * injects. getContext() hands out that wrapper in place of the host context, and
 * onGetLayoutInflater rebinds the inflater to a wrapped context, so inflated views reach the same
 * component.
 */
package com.telmerio.vls.app.reward.invite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InviteFriendFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {

    /**
     * Created lazily around the host context and kept for the rest of the fragment's life.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds whether the get-context fix flag is disabled; when it is, getContext() still returns
     * the wrapper after the host context becomes null.
     */
    private boolean hasParentContext;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) can call the Activity overload as well, which is why both
        // setup and inject() ignore repeat calls.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity now attaching; a different activity
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    private void injectIfNeeded() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Members are injected once, through the generated component
            ((InviteFriendFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((InviteFriendFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is missing and the fix flag is enabled.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps a fresh context around the inflater before cloning it.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
