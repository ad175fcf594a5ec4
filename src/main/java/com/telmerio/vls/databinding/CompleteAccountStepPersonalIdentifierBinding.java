/*
 * Binds the complete_account_step_personal_identifier layout, exposing an InputText, the personal
 * identifier text and the step's validate button. Both inflate overloads funnel into bind. bind
 * resolves the children in field order from the LinearLayout root and constructs the binding only
 * when all three are present.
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

public final class CompleteAccountStepPersonalIdentifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view that bind finds under R.id.personalIdentifierInput.
   */
  @NonNull
  public final InputText b;

  @NonNull
  public final TextView personalIdentifierText;

  @NonNull
  public final Button validateButtonStepPersonalIdentifier;

  private CompleteAccountStepPersonalIdentifierBinding(@NonNull LinearLayout rootView,
      @NonNull InputText b, @NonNull TextView personalIdentifierText,
      @NonNull Button validateButtonStepPersonalIdentifier) {
    this.rootView = rootView;
    this.b = b;
    this.personalIdentifierText = personalIdentifierText;
    this.validateButtonStepPersonalIdentifier = validateButtonStepPersonalIdentifier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStepPersonalIdentifierBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStepPersonalIdentifierBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. Because attaching is
    // done afterwards by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.complete_account_step_personal_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStepPersonalIdentifierBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first null breaks out with id naming that view; if
    // personalIdentifierText is missing, the third lookup never runs and the message names
    // personalIdentifierText.
    missingId: {
      id = R.id.personalIdentifierInput;
      InputText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.personalIdentifierText;
      TextView personalIdentifierText = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentifierText == null) {
        break missingId;
      }

      id = R.id.validateButtonStepPersonalIdentifier;
      Button validateButtonStepPersonalIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStepPersonalIdentifier == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new CompleteAccountStepPersonalIdentifierBinding((LinearLayout) rootView, b,
          personalIdentifierText, validateButtonStepPersonalIdentifier);
    }
    // The id is turned into its package:type/entry resource name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
