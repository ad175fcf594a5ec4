package com.telmerio.vls.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class NavigationFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {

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
    // The first attach has no wrapper yet and passes; a later attach to a different activity fails
    // here.
    an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the component context wrapper once, on first attach.
  private void injectIfNeeded() {
    if(componentContext == null) {
      componentContext = xm.f_2.b(super.getContext(), this);
      contextReady = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((NavigationFragmentInjector) ((an.c_2) an.e_2.a(this)).k4()).injectFragment((NavigationFragment) an.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextReady was set at first attach; otherwise returns
    // the wrapper, created on demand.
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
    // The inflater is cloned so that views inflate with the context xm.f_2.c returns for this
    // fragment.
    return original.cloneInContext(xm.f_2.c(original, this));
  }
}
