/*
 * Binds the complete_account_step_5 layout, exposing a phone input, the phone number text and the
 * step's validate button. Callers get an instance only through inflate or bind. The constructor is
 * private, so every instance has passed bind's null checks for all three views.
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

public final class CompleteAccountStep5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction: bind throws rather than build a binding without it.
   */
  @NonNull
  public final InputText phoneInput;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final Button validateButtonStep5;

  private CompleteAccountStep5Binding(@NonNull LinearLayout rootView, @NonNull InputText phoneInput,
      @NonNull TextView phoneNumberText, @NonNull Button validateButtonStep5) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.phoneNumberText = phoneNumberText;
    this.validateButtonStep5 = validateButtonStep5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStep5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, with id
    // naming the view that was not found; a missing phoneNumberText, for example, yields a message
    // ending in id/phoneNumberText.
    missingId: {
      id = R.id.phoneInput;
      InputText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.validateButtonStep5;
      Button validateButtonStep5 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep5 == null) {
        break missingId;
      }

      return new CompleteAccountStep5Binding((LinearLayout) rootView, phoneInput, phoneNumberText,
          validateButtonStep5);
    }
    // Only reached via a break, so id is always the identifier of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
