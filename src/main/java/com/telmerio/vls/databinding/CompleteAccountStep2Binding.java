/*
 * Binds the complete_account_step_2 layout, a LinearLayout root holding a civility text view, a
 * first name input and a validate button. A caller inflates it, optionally attaching it to a
 * parent, or passes an existing root to bind. bind resolves the three children in declaration
 * order and fails fast on the first absent one.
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

public final class CompleteAccountStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView civilityTextView;

  @NonNull
  public final InputText firstNameInput;

  @NonNull
  public final Button validateButtonStep2;

  private CompleteAccountStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView civilityTextView, @NonNull InputText firstNameInput,
      @NonNull Button validateButtonStep2) {
    this.rootView = rootView;
    this.civilityTextView = civilityTextView;
    this.firstNameInput = firstNameInput;
    this.validateButtonStep2 = validateButtonStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than parent, which is the
    // view bind needs; attachment happens on the next lines instead.
    View root = inflater.inflate(R.layout.complete_account_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStep2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's
    // identifier, and the code after the block turns that id into a resource name for the
    // exception message.
    missingId: {
      id = R.id.civilityTextView;
      TextView civilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (civilityTextView == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      InputText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.validateButtonStep2;
      Button validateButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep2 == null) {
        break missingId;
      }

      return new CompleteAccountStep2Binding((LinearLayout) rootView, civilityTextView,
          firstNameInput, validateButtonStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
