package com.telmerio.vls.app.pay.step.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import an.c_2;
import an.d_2;
import an.e_2;

import authorizationinjection.AuthorizationFragmentInjector;

import xm.f_2;

/**
 * Base for the authorization fragment; wraps the context and injects fields once, on the first
 * onAttach.
 */
public abstract class AuthorizationBaseFragment<T extends m1.a_2> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected33 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Order matters: the wrapper is set before inject() runs.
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
   * Set up once per instance; the onAttach(Activity) check relies on the wrapper staying the first
   * one built.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasParentContext = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads reach here; the flag keeps injection to a single run.
    if (!injected33) {
      injected33 = true;
      ((AuthorizationFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((AuthorizationFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only if detached and no parent context was recorded; otherwise the wrapper, built
    // lazily.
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
