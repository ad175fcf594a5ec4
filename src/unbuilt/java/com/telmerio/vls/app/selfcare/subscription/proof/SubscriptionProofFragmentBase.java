package com.telmerio.vls.app.selfcare.subscription.proof;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.selfcare.di.SelfCareSubscriptionProofInjector;

import app.sales.selfcare.SelfCareSalesFragment;

import xm.f_2;

public abstract class SubscriptionProofFragmentBase extends SelfCareSalesFragment {
  private ContextWrapper componentContext17;

  private boolean disableGetContextFix;

  private boolean injected38 = false;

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
    // Holds on first attach, or when f_2.d of the cached wrapper is this very Activity instance.
    d_2.c(
            componentContext17 == null || f_2.d(componentContext17) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext17 == null) {
      componentContext17 = f_2.b(super.getContext(), this);
      // Read once together with the wrapper and never refreshed afterwards.
      disableGetContextFix = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected38) {
      // Set first, so repeated attaches inject once and a throwing injection is not retried.
      injected38 = true;
      ((SelfCareSubscriptionProofInjector) ((c_2) e_2.a(this)).k4()).inject((SelfCareSubscriptionProofFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached this returns null unless the flag is set; then the cached wrapper is returned,
    // built if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNeeded();
    return componentContext17;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
