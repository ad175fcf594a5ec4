/*
 * Adds Hilt injection to a SelfCareBaseFragment with ViewBinding type VB. The first attach wraps
 * the host context through FragmentComponentManager and keeps the wrapper. inject then gives the
 * fragment, cast to SelfCareUnsubscribeFragment, to the UnsubscribeInjector from its component
 * holder, at most once. getContext hands out the kept wrapper, and layout inflation clones the
 * inflater onto a fresh wrapper.
 */
package com.telmerio.vls.app.selfcare.unsubscribe;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.selfcare.base.SelfCareBaseFragment;

import unsubscribeinjection.UnsubscribeInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class UnsubscribeFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends SelfCareBaseFragment<VB> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Set before injection, so the calls from both onAttach overloads and any reattach inject only
   * once; an injection that throws is not retried.
   */
  private boolean injected = false;

  /**
   * @see #getContext()
   * @see #onGetLayoutInflater(Bundle)
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  /**
   * @see #getContext()
   * @see #onGetLayoutInflater(Bundle)
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on first attach, or when FragmentComponentManager.findActivity of the cached wrapper is this very Activity instance.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      // Built only while null, so the first attach fixes the wrapper that getContext returns from
      // then on.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The casts need this object to implement GeneratedComponentManagerHolder and to be a
      // SelfCareUnsubscribeFragment whose component is an UnsubscribeInjector; otherwise they
      // throw ClassCastException.
      injected = true;
      ((UnsubscribeInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SelfCareUnsubscribeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
