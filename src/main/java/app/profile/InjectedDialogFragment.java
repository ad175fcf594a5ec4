/*
 * Base dialog fragment that wires Hilt injection into the fragment lifecycle. Both onAttach
 * overloads build a component-aware context wrapper once and then call inject. inject asks the
 * generated component to inject this object as a ProfilePreferencesFragment. getContext and
 * onGetLayoutInflater hand out such wrappers, so anything inflated here resolves dependencies from
 * the fragment's component.
 */
package app.profile;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedDialogFragment extends BaseDialogFragment {

    private ContextWrapper fragmentContext;
    /**
     * Holds whether the get-context fix is disabled. When it is true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private boolean contextInjected;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A repeated attach is allowed only to the same activity the wrapper was built for, so the
        // fragment must not be retained across activities.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag makes injection happen once, because both onAttach overloads call inject.
            injected = true;
            ((DialogFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((ProfilePreferencesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment is detached, unless the fix flag says to keep serving the
        // cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new wrapper, so views inflated with it see the fragment's
        // component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
