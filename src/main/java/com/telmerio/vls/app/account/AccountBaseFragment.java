/*
 * Base for AccountFragment that wraps the fragment's context through FragmentComponentManager and
 * injects its members once through the generated component. Each onAttach overload builds the
 * wrapper first and then calls inject, whose flag turns any second call into a no-op. getContext
 * and the layout inflater both expose the wrapper rather than the host context, and a later attach
 * to another activity fails the state check.
 */
package com.telmerio.vls.app.account;

import accountinjection.AccountFragment_GeneratedInjector;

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

public abstract class AccountBaseFragment<T extends androidx.viewbinding.ViewBinding> extends
        ViewBindingFragment<T> {
  /**
   * Built on first need and never cleared here, so it stays tied to the first host.
   */
  private ContextWrapper componentContext;

  /**
   * Read once with the wrapper; when true, getContext still returns the wrapper after detachment.
   */
  private boolean contextRetained;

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
    ContextWrapper wrapper = componentContext;
    // The condition holds only with no cached wrapper or when FragmentComponentManager.findActivity of it is this activity;
    // retained fragments are rejected.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  /**
   * Only builds the wrapper and reads the flag, both from super.getContext(), because calling this
   * class's getContext here would loop back into this method.
   */
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountFragment((AccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the flag false gives null; with it true the earlier wrapper comes
    // back.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloned onto the context from FragmentComponentManager.createContextWrapper so inflated views use it rather than the base context.
    return result.cloneInContext(
        FragmentComponentManager.createContextWrapper(result, this));
  }
}
