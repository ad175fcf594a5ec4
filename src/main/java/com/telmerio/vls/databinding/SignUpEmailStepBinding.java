/*
 * Binds the sign_up_email_step layout, exposing its emailInput InputText and validateButtonStep1
 * Button under a LinearLayout root. Both inflate paths end in bind, which resolves emailInput
 * first, then the button, and throws a NullPointerException naming the first one missing.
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

public final class SignUpEmailStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as InputText, and the lookup returns it through a cast. A view with this id but of
   * another class therefore fails with ClassCastException rather than a null result.
   */
  @NonNull
  public final InputText emailInput;

  @NonNull
  public final Button validateButtonStep1;

  private SignUpEmailStepBinding(@NonNull LinearLayout rootView, @NonNull InputText emailInput,
      @NonNull Button validateButtonStep1) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.validateButtonStep1 = validateButtonStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpEmailStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpEmailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true, addView does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_email_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpEmailStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailInput;
      InputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.validateButtonStep1;
      Button validateButtonStep1 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep1 == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must still be a LinearLayout for the
      // cast to pass.
      return new SignUpEmailStepBinding((LinearLayout) rootView, emailInput, validateButtonStep1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
