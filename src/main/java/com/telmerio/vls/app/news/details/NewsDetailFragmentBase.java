/*
 * Adds Hilt injection to a view-binding fragment for news details. Both onAttach overloads first
 * create the component context wrapper, then inject passes this fragment, as a NewsDetailFragment,
 * to the NewsDetailFragmentInjector obtained from the holder's generatedComponent(). getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater around a fresh wrapper.
 */
package com.telmerio.vls.app.news.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;
import newsdetail.NewsDetailFragmentInjector;

public abstract class NewsDetailFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {

  /**
   * Taken from isFragmentGetContextFixDisabled on the first attach context; true lets getContext
   * return the wrapper even after the base context is gone.
   */
  private boolean contextReady;
  private ContextWrapper componentContext;
  /**
   * Flipped before the injector call, so the second onAttach overload or a re-attach never injects
   * twice.
   */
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
    // A null wrapper means first attach and passes; after that, attaching to a different activity
    // than the wrapper's fails this check with the message below.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  // Creates the component context wrapper once, on first attach.
  private void injectIfNeeded() {
    if(componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if(!injected) {
      injected = true;
      ((NewsDetailFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NewsDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with contextReady false gives null; attached, or detached with
    // contextReady true, gives the wrapper, created on demand if missing.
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
    // The returned inflater is a clone bound to the context from dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper for this fragment.
    return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
  }
}
