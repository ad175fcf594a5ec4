/*
 * Connects FlexCheckoutFragment to Hilt injection through shared per-instance state: a lazily
 * built context wrapper, a flag read from the host context, and an injected guard. Both onAttach
 * overloads build the wrapper if it is missing, then ask FlexCheckoutFragmentInjector to inject
 * the fields, which happens only on the first call. getContext and the layout inflater return
 * wrapped contexts.
 */
package com.telmerio.vls.app.pay.step.flexcheckout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import flexcheckoutinjection.FlexCheckoutFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class FlexCheckoutBaseFragment<T extends androidx.viewbinding.ViewBinding> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  /**
   * On a repeat attach, this wrapper's activity is compared with the new one; the wrapper is never
   * reset, so it keeps pointing at the first host.
   */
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
    // In androidx, onAttach(Context) calls onAttach(Activity) when the fragment is hosted by an
    // activity, so inject runs twice per attach; only the first call does work.
    if (!injected) {
      injected = true;
      ((FlexCheckoutFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FlexCheckoutFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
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
