package com.telmerio.vls.app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class StatisticsFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {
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
    an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    // The wrapper is made once and never replaced, which is why onAttach(Activity) requires later
    // attaches to use the same activity.
    if (contextWrapper == null) {
      contextWrapper = xm.f_2.b(super.getContext(), this);
      contextChecked = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StatisticsFragmentInjector) ((an.c_2) an.e_2.a(this)).k4()).inject((StatisticsFragment) an.e_2.a(this));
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
    return inflater.cloneInContext(xm.f_2.c(inflater, this));
  }
}
