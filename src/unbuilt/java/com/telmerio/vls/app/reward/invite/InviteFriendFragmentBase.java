package com.telmerio.vls.app.reward.invite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import xm.f_2;

/**
 * Fragment base that wraps its context and injects InviteFriendFragment's members on first attach.
 */
public abstract class InviteFriendFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {

    private ContextWrapper contextWrapper;

    private boolean hasParentContext;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is reattached to a different activity than the cached wrapper
        // was built from.
        an.d_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    /**
     * Builds the wrapper only once, from the first context seen; later calls keep it.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasParentContext = tm.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Members are injected once, through the generated component
            ((InviteFriendFragmentInjector) ((an.c_2) an.e_2.a(this)).k4())
                    .inject((InviteFriendFragment) an.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no parent context, returns null rather than wrapping a null context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context built from this fragment, not the activity's own.
        return superInflater.cloneInContext(f_2.c(superInflater, this));
    }
}
