package com.telmerio.vls.app.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class NewsFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {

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
    // Passes on the first attach, when no wrapper exists. Fails if the fragment is reattached to a
    // different activity.
    an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the component context wrapper once, on first attach.
  private void injectIfNeeded() {
    // The wrapper and contextReady are computed once, and later attaches reuse them.
    if(componentContext == null) {
      componentContext = xm.f_2.b(super.getContext(), this);
      contextReady = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((NewsFragmentInjector) ((an.c_2) an.e_2.a(this)).k4()).injectFragment((NewsFragment) an.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Gives null only when detached and contextReady is false. Otherwise it builds the wrapper if
    // needed.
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
    return original.cloneInContext(xm.f_2.c(original, this));
  }
}
