package com.telmerio.vls.app.account.complete.step.phonenumber;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import phonenumberinjection.PhoneNumberStepFragment_GeneratedInjector;

import xm.f_2;

public abstract class PhoneNumberStepBaseFragment<T extends m1.a_2> extends
        ViewBindingFragment<T> {
  private ContextWrapper componentContext5;

  private boolean contextRetained;

  private boolean injected8 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext5;
    // The condition holds only with no cached wrapper or when f_2.d of it is this activity;
    // retained fragments are rejected.
    d_2.c(wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    // Built only on first call, so later attaches reuse the same wrapper and retained flag.
    if (componentContext5 == null) {
      componentContext5 = f_2.b(super.getContext(), this);
      contextRetained = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected8) {
      // Set before injecting so re-entry returns early; the cast requires e_2.a to yield a
      // PhoneNumberStepFragment.
      injected8 = true;
      ((PhoneNumberStepFragment_GeneratedInjector) ((c_2) e_2.a(this)).k4()).injectPhoneNumberStepFragment((PhoneNumberStepFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless contextRetained was set; otherwise always the cached
    // wrapper.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    injectIfNeeded();
    return componentContext5;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloned onto the context from f_2.c so inflated views use it rather than the base context.
    return result.cloneInContext(
        f_2.c(result, this));
  }
}
