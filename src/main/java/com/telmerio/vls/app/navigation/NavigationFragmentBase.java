/*
 * Gives a view-binding fragment Hilt field injection and a component-bound context. On attach,
 * injectIfNeeded wraps the host context once, then inject asks the holder's generatedComponent()
 * for a NavigationFragmentInjector and passes this fragment as a NavigationFragment. getContext
 * and onGetLayoutInflater both serve contexts built by
 * FragmentComponentManager.createContextWrapper.
 */
package com.telmerio.vls.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

public abstract class NavigationFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the first attach context; when true,
   * getContext keeps returning the wrapper after detach.
   */
  private boolean contextReady;
  private ContextWrapper componentContext;
  /**
   * Set before the injector call, so later calls from either onAttach overload or a re-attach do
   * nothing.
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
    // A first attach has no wrapper and passes; a later attach must reach the activity the stored
    // wrapper resolves to, or checkState fails.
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
      ((NavigationFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NavigationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so contextReady false yields null, while
    // contextReady true yields the stored wrapper.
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
    // The inflater is cloned so that views inflate with the context dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper returns for this
    // fragment.
    return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
  }
}
