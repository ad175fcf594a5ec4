/*
 * Adds Hilt injection to a view-binding fragment: each onAttach overload builds the component
 * context wrapper once, then inject hands this fragment, as a NewsFragment, to the
 * NewsFragmentInjector taken from the holder's generatedComponent(). getContext and the layout
 * inflater both expose contexts from createContextWrapper.
 */
package com.telmerio.vls.app.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class NewsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {

  /**
   * True when isFragmentGetContextFixDisabled reports so for the attach context; it decides
   * whether getContext may return the wrapper while detached.
   */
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
    // Passes when no wrapper exists yet; otherwise the new activity must equal the one the stored
    // wrapper resolves to, so a retained fragment moved to another activity fails here.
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
      ((NewsFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NewsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached with contextReady false; any other case lazily builds and
    // returns the wrapper.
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
    // Cloning keeps the original inflater intact while views inflate against this fragment's
    // wrapped context.
    return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
  }
}
