package com.telmerio.vls.app.news.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;
import newsdetail.NewsDetailFragmentInjector;

public abstract class NewsDetailFragmentBase<T extends m1.a_2> extends ViewBindingFragment<T> {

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
    // The check passes when no wrapper exists yet. It fails if a second attach names a different
    // activity.
    an.d_2.c(wrapper == null || xm.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the component context wrapper once, on first attach.
  private void injectIfNeeded() {
    // Runs only on first use. Later attaches and getContext calls reuse the stored wrapper.
    if(componentContext == null) {
      componentContext = xm.f_2.b(super.getContext(), this);
      contextReady = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((NewsDetailFragmentInjector) ((an.c_2) an.e_2.a(this)).k4()).injectFragment((NewsDetailFragment) an.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the fragment is detached and contextReady is false. Otherwise the wrapper is
    // returned and built if missing.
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
    // The returned inflater is a clone bound to the context from xm.f_2.c for this fragment.
    return original.cloneInContext(xm.f_2.c(original, this));
  }
}
