package com.telmerio.vls.app.pay.step.flexcheckout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import an.c_2;
import an.d_2;
import an.e_2;

import flexcheckoutinjection.FlexCheckoutFragmentInjector;

import xm.f_2;

/**
 * Base for the flex-checkout fragment; wraps the context and injects fields once, from either
 * onAttach overload.
 */
public abstract class FlexCheckoutBaseFragment<T extends m1.a_2> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected34 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built first so it exists before injection.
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
   * Body runs only while the wrapper is null; the activity check in onAttach(Activity) compares
   * against this first wrapper.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasParentContext = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Flag stops a second injection when both onAttach overloads fire.
    if (!injected34) {
      injected34 = true;
      ((FlexCheckoutFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((FlexCheckoutFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when detached with no recorded parent context; otherwise the lazily built wrapper.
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
