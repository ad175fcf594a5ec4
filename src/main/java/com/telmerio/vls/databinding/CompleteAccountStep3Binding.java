/*
 * Binds the complete_account_step_3 layout, exposing the last name input, its title text and the
 * step's validate button. The inflate overloads create the view tree and delegate to bind, which
 * is also the entry point for an already inflated root. bind returns a binding only after all
 * three lookups succeed.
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

public final class CompleteAccountStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText lastNameInput;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final Button validateButtonStep3;

  private CompleteAccountStep3Binding(@NonNull LinearLayout rootView,
      @NonNull InputText lastNameInput, @NonNull TextView lastNameTitle,
      @NonNull Button validateButtonStep3) {
    this.rootView = rootView;
    this.lastNameInput = lastNameInput;
    this.lastNameTitle = lastNameTitle;
    this.validateButtonStep3 = validateButtonStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_3, parent, false);
    // attachToParent is honoured only here, after inflation; when it is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStep3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null stops the chain: if lastNameTitle is absent,
    // validateButtonStep3 is never searched and the exception names lastNameTitle.
    missingId: {
      id = R.id.lastNameInput;
      InputText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameTitle;
      TextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.id.validateButtonStep3;
      Button validateButtonStep3 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep3 == null) {
        break missingId;
      }

      return new CompleteAccountStep3Binding((LinearLayout) rootView, lastNameInput, lastNameTitle,
          validateButtonStep3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
