package com.telmerio.vls.app.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import an.c_2;
import an.d_2;
import an.e_2;

import xm.f_2;

/**
 * Base for the payments fragment; wraps the context and injects fields once, on the first
 * onAttach.
 */
public abstract class PaymentsBaseFragment<T extends m1.a_2> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected35 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must be set before inject() runs.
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
   * Builds the wrapper and parent-context flag only on the first call; later attaches reuse them.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasParentContext = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Either onAttach overload can call this; the flag allows one injection.
    if (!injected35) {
      injected35 = true;
      ((PaymentsFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((PaymentsFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only while detached and no parent context was recorded.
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
