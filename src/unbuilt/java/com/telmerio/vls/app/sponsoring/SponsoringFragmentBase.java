package com.telmerio.vls.app.sponsoring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SponsoringFragment. It wraps the context and layout inflater and injects once on
 * attach.
 */
public abstract class SponsoringFragmentBase extends Fragment implements an.c_2 {

    private ContextWrapper contextWrapper;

    private boolean baseContextAvailable;

    private volatile xm.f_2 componentInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }
    /**
     * The check passes on the first attach, or when xm.f_2.d of the existing wrapper is this same
     * Activity. Per the message, retained Fragments are not supported.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        an.d_2.c(
                wrapper == null || xm.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    SponsoringFragmentBase() {}

    /**
     * Built only once. Later attaches keep the first wrapper, and baseContextAvailable is recorded
     * at the same moment.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    xm.f_2.b(super.getContext(), this);
            baseContextAvailable = tm.a_2.a(super.getContext());
        }
    }
    /**
     * Returns the cached component manager of this Fragment, creating it on first use.
     */
    public final xm.f_2 getComponentManager() {
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = createComponentManager();
                }
            }
        }
        return componentInstance;
    }

    /**
     * Creates a new component manager for this Fragment.
     */
    protected xm.f_2 createComponentManager() {
        return new xm.f_2(this);
    }

    /**
     * The flag is set first, so when both onAttach overloads run, injection still happens only
     * once.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((SponsoringFragmentInjector) k4()).injectFragment(((SponsoringFragment) an.e_2.a(this)));
        }
    }

    /**
     * Returns null only when there is no base context and baseContextAvailable is false. Otherwise
     * it returns the wrapper, never the raw base context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wm.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object k4() {
        return getComponentManager().k4();
    }



    /**
     * Clones the inflater so views inflate with the context from xm.f_2.c, not the plain one.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                xm.f_2.c(inflater, this));
    }

}
