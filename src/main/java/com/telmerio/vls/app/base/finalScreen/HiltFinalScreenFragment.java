/*
 * Injection base for a final-screen fragment built on SelfCareBaseFragment, with no component
 * manager of its own. inject() gets the component from the generatedComponent() of the runtime
 * object, viewed as a GeneratedComponentManagerHolder, then injects it as a
 * CommonFinalScreenFragment through FinalScreenFragmentInjector, at most once. Both onAttach
 * overloads build the context wrapper once before injecting, and getContext and
 * onGetLayoutInflater return that wrapper.
 */
package com.telmerio.vls.app.base.finalScreen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import finalscreen.FinalScreenFragmentInjector;

import app.selfcare.base.SelfCareBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFinalScreenFragment<VB extends androidx.viewbinding.ViewBinding> extends SelfCareBaseFragment<VB> {

  /**
   * Set on the first inject() call so that later attaches do not inject again.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * When true, getContext still returns the wrapper after the framework context becomes null.
   */
  private boolean contextFallbackEnabled;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    // The wrapper and flag are fixed on first use; a later attach reuses them, which is why
    // onAttach(Activity) checks that the activity is the same.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallbackEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The result of UnsafeCasts.unsafeCast(this) must implement GeneratedComponentManagerHolder, and in the next line be a
      // CommonFinalScreenFragment, or the cast throws ClassCastException.
      FinalScreenFragmentInjector finalScreenFragmentinjector = ((FinalScreenFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      CommonFinalScreenFragment injectedCommonFinalScreenFragment = (CommonFinalScreenFragment) UnsafeCasts.unsafeCast(this);
      finalScreenFragmentinjector.inject(injectedCommonFinalScreenFragment);
    }
  }

  @Override
  public Context getContext() {
    // After detach the framework context is null, so null is returned unless the fallback flag was
    // set.
    if (super.getContext() == null && !contextFallbackEnabled) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component-aware wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
