/*
 * Lets AuthorizationFragment receive Hilt-injected fields. Attaching runs injectIfNeeded, which
 * makes the fragment's context wrapper on first use, and then inject, which casts this to the
 * component holder and to AuthorizationFragment and hands it to AuthorizationFragmentInjector
 * once. getContext and onGetLayoutInflater serve that wrapper instead of the host's own context.
 */
package com.telmerio.vls.app.pay.step.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import authorizationinjection.AuthorizationFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AuthorizationBaseFragment<T extends androidx.viewbinding.ViewBinding> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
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
    // A retained fragment must not be attached to a different activity
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the state check, so on a repeat attach the old wrapper stays and inject is
    // skipped by its flag.
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is raised before the injector call, so any nested inject returns immediately.
      injected = true;
      ((AuthorizationFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AuthorizationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and hasParentContext is still false, so
    // null is returned without building a wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
