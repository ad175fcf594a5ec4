/*
 * Connects this view-binding fragment to Hilt. Each onAttach overload first builds a context
 * wrapper bound to the fragment, then calls inject(), whose flag lets member injection into
 * BadgeStepFragment run a single time. getContext() returns that wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh wrapper, so code using either sees the fragment's component. A
 * fragment attached again to a different activity fails the state check in onAttach(Activity).
 */
package com.telmerio.vls.app.subscribe.step.badge;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import badge.BadgeStepFragmentInjector;

import com.telmerio.vls.app.base.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BadgeStepFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  /**
   * If true, getContext() still returns the wrapper once the base context is null, instead of
   * returning null.
   */
  private boolean contextChecked;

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
    // The wrapper created on the first attach must belong to the same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  /**
   * Only builds the context wrapper, and only while none exists; injection itself happens in
   * inject().
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BadgeStepFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BadgeStepFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
