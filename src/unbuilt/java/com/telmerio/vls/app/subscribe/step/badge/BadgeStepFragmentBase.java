package com.telmerio.vls.app.subscribe.step.badge;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import badge.BadgeStepFragmentInjector;

import com.telmerio.vls.app.base.ViewBindingFragment;

import xm.f_2;

/**
 * Fragment base whose context is a wrapper kept from the first attach; injection goes through
 * BadgeStepFragmentInjector at most once.
 */
public abstract class BadgeStepFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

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
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    // The wrapper is made once and never replaced, which is why onAttach(Activity) requires later
    // attaches to use the same activity.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextChecked = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BadgeStepFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((BadgeStepFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and contextChecked false, null is returned rather than building a
    // wrapper from a null context.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
