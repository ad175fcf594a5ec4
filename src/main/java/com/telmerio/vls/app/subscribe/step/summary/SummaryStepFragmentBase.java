/*
 * Gives a SummaryStepFragment subclass its injected dependencies once per instance, plus a context
 * bound to this fragment. Each onAttach overload first creates the cached context wrapper, then
 * calls inject(), which casts the component from generatedComponent() to
 * SummaryStepFragmentInjector. getContext hands back that cached wrapper, and onGetLayoutInflater
 * clones the inflater with a new wrapper on each call.
 */
package com.telmerio.vls.app.subscribe.step.summary;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import summarystep.SummaryStepFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class SummaryStepFragmentBase<T extends ViewBinding> extends ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean componentInjected;

  /**
   * Captured only when the wrapper is first built, so it keeps the value read at the first attach
   * for the life of the instance.
   */
  private boolean contextAvailable;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity: the wrapper keeps its first activity, so
    // findActivity no longer matches the new one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Lazily wraps the host context so that Hilt can resolve the fragment component.
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!componentInjected) {
      // Flipped before the injector call, so reentry and retries after a failure both skip
      // injection.
      componentInjected = true;
      ((SummaryStepFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((SummaryStepFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !contextAvailable) {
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
