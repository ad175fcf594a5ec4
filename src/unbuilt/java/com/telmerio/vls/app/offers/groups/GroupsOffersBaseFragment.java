package com.telmerio.vls.app.offers.groups;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import an.c_2;
import an.d_2;
import an.e_2;

import groupsoffersinjection.GroupsOffersFragmentInjector;

import xm.f_2;

/**
 * Base for the groups-offers fragment; builds a context wrapper and injects fields once, on
 * whichever onAttach overload runs.
 */
public abstract class GroupsOffersBaseFragment<T extends m1.a_2> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected30 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper is set up before injection, so it already exists when inject() runs.
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  /**
   * Only the first call builds the wrapper and records the parent-context flag; the
   * onAttach(Activity) check compares against that first wrapper.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasParentContext = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, so the flag limits injection to one run.
    if (!injected30) {
      injected30 = true;
      ((GroupsOffersFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((GroupsOffersFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with no parent context recorded.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
