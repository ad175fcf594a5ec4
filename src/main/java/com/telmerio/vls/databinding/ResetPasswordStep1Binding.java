/*
 * Wraps the reset_password_step_1 layout: a root LinearLayout with an InputText and a Button. The
 * inflate overloads load the layout and delegate to bind. bind finds emailInput, then nextButton,
 * by id, and either returns a holder with both or throws naming the one not found.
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

public final class ResetPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText emailInput;

  @NonNull
  public final Button nextButton;

  /**
   * Private. bind is the sole caller, so both fields are known to be present.
   */
  private ResetPasswordStep1Binding(@NonNull LinearLayout rootView, @NonNull InputText emailInput,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters.
    // The following addView is the only place it gets attached.
    View root = inflater.inflate(R.layout.reset_password_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordStep1Binding bind(@NonNull View rootView) {
    int id;
    // If emailInput is missing, the block exits before nextButton is looked up, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.emailInput;
      InputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ResetPasswordStep1Binding((LinearLayout) rootView, emailInput, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
