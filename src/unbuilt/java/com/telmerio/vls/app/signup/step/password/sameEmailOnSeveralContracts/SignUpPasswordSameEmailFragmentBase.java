package com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseBindingFragment;

import signupsameemail.SignUpPasswordSameEmailFragmentInjector;

import xm.f_2;

/**
 * Base class of {@link SignUpPasswordSameEmailOnSeveralContractsFragment} that wraps its context
 * and injects the fragment when it is attached.
 */
public abstract class SignUpPasswordSameEmailFragmentBase<T extends m1.a_2> extends BaseBindingFragment<T> {
  /**
   * Built once, from the first base context seen, and reused on every later attach, including
   * repeated onAttach calls.
   */
  private ContextWrapper componentContext;
  private boolean contextAvailable;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads do this, and the guards make the second call do nothing.
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before injectIfNeeded so the check compares against the wrapper from an earlier attach.
    ContextWrapper wrapper = componentContext;
    // Fails when a later attach brings an activity other than the one first wrapped.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextAvailable = tm.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpPasswordSameEmailFragmentInjector)
              ((c_2) e_2.a(this))
                  .k4())
          .injectFragment(((SignUpPasswordSameEmailOnSeveralContractsFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if the base context is null and contextAvailable was false. Otherwise the
    // cached wrapper is returned, even after detach.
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
    return inflater.cloneInContext(
        f_2.c(inflater, this));
  }
}
