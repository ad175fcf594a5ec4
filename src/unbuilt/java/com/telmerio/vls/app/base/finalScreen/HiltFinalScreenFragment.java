package com.telmerio.vls.app.base.finalScreen;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import finalscreen.FinalScreenFragmentInjector;

import app.selfcare.base.SelfCareBaseFragment;

import xm.f_2;

/**
 * Keeps its own injection flag and wrapper context, separate from any state in
 * SelfCareBaseFragment.
 */
public abstract class HiltFinalScreenFragment<VB extends m1.a_2> extends SelfCareBaseFragment<VB> {

  private boolean injected15 = false;

  private ContextWrapper componentContext7;

  /**
   * Set only on the first wrapper build. Until then it is false, so getContext returns null when
   * no host context exists.
   */
  private boolean contextFallbackEnabled2;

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
    d_2.c(componentContext7 == null
            || f_2.d(componentContext7) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext7 == null) {
      componentContext7 = f_2.b(super.getContext(), this);
      contextFallbackEnabled2 = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected15) {
      injected15 = true;
      // The result of e_2.a(this) must implement c_2, and in the next line be a
      // CommonFinalScreenFragment, or the cast throws ClassCastException.
      FinalScreenFragmentInjector finalScreenFragmentinjector = ((FinalScreenFragmentInjector) ((c_2) e_2.a(this)).k4());
      CommonFinalScreenFragment injectedCommonFinalScreenFragment = (CommonFinalScreenFragment) e_2.a(this);
      finalScreenFragmentinjector.inject(injectedCommonFinalScreenFragment);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFallbackEnabled2) {
      return null;
    }
    injectIfNeeded();
    return componentContext7;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super keeps its own context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
