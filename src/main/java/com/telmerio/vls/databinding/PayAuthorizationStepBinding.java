/*
 * Gives typed access to a payment authorization step: a LinearLayout root with an accept CheckBox,
 * authorize and cancel Buttons, and a warning TextView. Creation always goes through bind, which
 * checks the four ids in order and throws NullPointerException naming the first absent one, so
 * every field of a returned binding can be used without null checks.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class PayAuthorizationStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acceptAuthorizationCheckBox;

  @NonNull
  public final Button authorizePaymentButton;

  @NonNull
  public final Button cancelAuthorizationButton;

  @NonNull
  public final TextView warningAuthorizationTextView;

  private PayAuthorizationStepBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox acceptAuthorizationCheckBox, @NonNull Button authorizePaymentButton,
      @NonNull Button cancelAuthorizationButton, @NonNull TextView warningAuthorizationTextView) {
    this.rootView = rootView;
    this.acceptAuthorizationCheckBox = acceptAuthorizationCheckBox;
    this.authorizePaymentButton = authorizePaymentButton;
    this.cancelAuthorizationButton = cancelAuthorizationButton;
    this.warningAuthorizationTextView = warningAuthorizationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAuthorizationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): unattached, with no parent to generate layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAuthorizationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps one path for both cases; the parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pay_authorization_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAuthorizationStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The CheckBox is looked up first, so a layout missing several of these views reports
      // acceptAuthorizationCheckBox before any Button.
      id = R.id.acceptAuthorizationCheckBox;
      CheckBox acceptAuthorizationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptAuthorizationCheckBox == null) {
        break missingId;
      }

      id = R.id.authorizePaymentButton;
      Button authorizePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizePaymentButton == null) {
        break missingId;
      }

      id = R.id.cancelAuthorizationButton;
      Button cancelAuthorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAuthorizationButton == null) {
        break missingId;
      }

      id = R.id.warningAuthorizationTextView;
      TextView warningAuthorizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningAuthorizationTextView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type,
      // even when all four children exist.
      return new PayAuthorizationStepBinding((LinearLayout) rootView, acceptAuthorizationCheckBox,
          authorizePaymentButton, cancelAuthorizationButton, warningAuthorizationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so a mismatched layout fails at
    // bind time and not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
