/*
 * Binds the sign_up_password_step layout, exposing a passwordInput InputText and a
 * validateButtonStep2 Button under a LinearLayout root. Construction is private to bind, so each
 * instance holds both views non-null. bind checks passwordInput before the button and throws for
 * the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SignUpPasswordStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText passwordInput;

  @NonNull
  public final Button validateButtonStep2;

  private SignUpPasswordStepBinding(@NonNull LinearLayout rootView,
      @NonNull InputText passwordInput, @NonNull Button validateButtonStep2) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.validateButtonStep2 = validateButtonStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPasswordStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout parameters to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpPasswordStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_password_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPasswordStepBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.passwordInput;
      InputText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.validateButtonStep2;
      Button validateButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep2 == null) {
        break missingId;
      }

      return new SignUpPasswordStepBinding((LinearLayout) rootView, passwordInput,
          validateButtonStep2);
    }
    // If validateButtonStep2 is absent, passwordInput has been found and id is
    // R.id.validateButtonStep2. Its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
