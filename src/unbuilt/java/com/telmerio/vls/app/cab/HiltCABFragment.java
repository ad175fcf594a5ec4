package com.telmerio.vls.app.cab;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import cabfragment.CabFragmentInjector;

import com.telmerio.vls.app.base.ViewBindingFragment;

import xm.f_2;

/**
 * Keeps its own injection flag and wrapper context, separate from any state in
 * ViewBindingFragment.
 */
public abstract class HiltCABFragment<T extends m1.a_2> extends ViewBindingFragment<T> {

  private boolean injected16 = false;

  private ContextWrapper componentContext8;

  /**
   * Set only on the first wrapper build. Until then it is false, so getContext returns null
   * without a host context.
   */
  private boolean contextFallbackEnabled3;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when f_2.d of the stored wrapper is this same activity.
    d_2.c(componentContext8 == null
            || f_2.d(componentContext8) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext8 == null) {
      componentContext8 = f_2.b(super.getContext(), this);
      contextFallbackEnabled3 = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected16) {
      injected16 = true;
      // e_2.a(this) must implement c_2 here and be a CABFragment below, or the cast throws
      // ClassCastException.
      CabFragmentInjector cabFragmentinjector = ((CabFragmentInjector) ((c_2) e_2.a(this)).k4());
      CABFragment injectedCABFragment = (CABFragment) e_2.a(this);
      cabFragmentinjector.inject(injectedCABFragment);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFallbackEnabled3) {
      return null;
    }
    injectIfNeeded();
    return componentContext8;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super keeps its own context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
