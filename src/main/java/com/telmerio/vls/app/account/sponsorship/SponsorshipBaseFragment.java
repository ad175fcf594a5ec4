/*
 * Base for the sponsorship fragment that gives it a Hilt component context and injects its fields
 * when it is attached. Both onAttach overloads first build the context wrapper if none exists and
 * then call inject, and the injected flag keeps injection to a single run. getContext and the
 * layout inflater both hand out wrapped contexts, so inflated views see the fragment's component.
 */
package com.telmerio.vls.app.account.sponsorship;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SponsorshipBaseFragment<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
  /**
   * Wrapper around the host context that carries the fragment's component; created lazily and then
   * reused.
   */
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is created; getContext reads it to decide whether a missing host
   * context still returns the wrapper.
   */
  private boolean useHostContext;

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
    // Throws IllegalStateException when a wrapper left by an earlier attach belongs to a different
    // activity than the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the wrapped component context on first use
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // Injects the fragment once, through the generated component
      ((SponsorshipFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSponsorshipFragment(((SponsorshipFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, null is returned. If the flag is true, a wrapper
    // must already exist, because the flag is only set together with it, so that earlier wrapper
    // is returned.
    if (super.getContext() == null && !useHostContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so inflated views resolve the fragment's
    // component context rather than the bare host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
