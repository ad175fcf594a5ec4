/*
 * Binds the sign_up_password_same_email_on_several_contracts_step layout: a LinearLayout root with
 * a descriptionText TextView, a passwordField InputText, and two Buttons, signInButton and
 * validateButton. bind resolves the four in that order, builds the binding only once all are
 * present, and otherwise throws naming the first missing id. The single-argument inflate is the
 * null-parent case of the three-argument one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SignUpPasswordSameEmailOnSeveralContractsStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final InputText passwordField;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button validateButton;

  private SignUpPasswordSameEmailOnSeveralContractsStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull InputText passwordField,
      @NonNull Button signInButton, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.passwordField = passwordField;
    this.signInButton = signInButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent, if given, only shapes the root's layout parameters.
    // Attaching happens through addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sign_up_password_same_email_on_several_contracts_step,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding bind(@NonNull View rootView) {
    int id;
    // With passwordField absent, descriptionText is found and id becomes R.id.passwordField. The
    // null result breaks out, and neither button is looked up before the throw.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.passwordField;
      InputText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after four successful lookups; the remaining check is the cast of the root to
      // LinearLayout.
      return new SignUpPasswordSameEmailOnSeveralContractsStepBinding((LinearLayout) rootView,
          descriptionText, passwordField, signInButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
