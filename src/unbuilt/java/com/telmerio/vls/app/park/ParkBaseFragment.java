package com.telmerio.vls.app.park;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import an.c_2;
import an.d_2;
import an.e_2;

import app.park.di.ParkFragmentInjector;

import xm.f_2;

/**
 * Base for the park fragment; wraps the context and injects fields once, from either onAttach
 * overload.
 */
public abstract class ParkBaseFragment<T extends m1.a_2> extends com.telmerio.vls.app.base.ViewBindingFragment<T> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected32 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper is created before inject() so it exists during injection.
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
   * Runs its body only while the wrapper is null; later attaches keep the first wrapper and flag.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasParentContext = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Guards against a second injection when both onAttach overloads run.
    if (!injected32) {
      injected32 = true;
      ((ParkFragmentInjector) ((c_2) e_2.a(this)).k4()).inject((ParkFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when detached and no parent context was recorded at first setup.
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
