package com.telmerio.vls.app.offers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;
import offers.OffersFragmentInjector;

public abstract class OffersFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {

  private boolean contextReady;
  private ContextWrapper componentContext;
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
    ContextWrapper wrapper = componentContext;
    // Only the first attach can pass with a null wrapper. Reattaching to another activity fails
    // here.
    an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the component context wrapper once, on first attach.
  private void injectIfNeeded() {
    if(componentContext == null) {
      // Both values are computed once. Afterwards the non-null wrapper skips this block.
      componentContext = xm.f_2.b(super.getContext(), this);
      contextReady = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((OffersFragmentInjector) ((an.c_2) an.e_2.a(this)).k4()).injectFragment((OffersFragment) an.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with contextReady false. Otherwise it creates the wrapper
    // on demand.
    return super.getContext() == null && !contextReady
        ? null
        : fullContext();
  }

  private Context fullContext() {
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that inflated views use the context from xm.f_2.c.
    return original.cloneInContext(xm.f_2.c(original, this));
  }
}
