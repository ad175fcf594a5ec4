/*
 * Gives a SignUpPasswordFragment a context that carries its component and injects it on attach.
 * The onAttach(Context) and onAttach(Activity) overloads each create the wrapper if missing and
 * call inject(); both guards make repeated calls no-ops. The inject() cast to
 * GeneratedComponentManagerHolder requires the concrete fragment to implement that interface.
 */
package com.telmerio.vls.app.signup.step.password;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.ViewBindingFragment;

import signuppassword.SignUpPasswordFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class of {@link SignUpPasswordFragment} that wraps its context and injects the fragment
 * when it is attached.
 */
public abstract class SignUpPasswordFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<T> {
  private ContextWrapper componentContext;
  private boolean contextAvailable;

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
    // A second attach must reach the same activity as the stored wrapper; a retained fragment
    // moved to a new activity stops here with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored beside the wrapper from the same first call; getContext() checks it when the base
      // context has gone null.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpPasswordFragmentInjector)
              ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                  .generatedComponent())
          .injectFragment(((SignUpPasswordFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // With the base context null and the flag false, callers get null, as a detached fragment
    // would report, rather than a stale wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Create a LayoutInflater with the fragment context wrapper so that it is delivered
    // to the view when calling onCreateView.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Unlike componentContext, this wrapper wraps the inflater and is built anew on each call.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
