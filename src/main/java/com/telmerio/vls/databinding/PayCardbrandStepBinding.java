/*
 * View binding for the pay_cardbrand_step layout, exposing a cancel Button and MasterCard and Visa
 * ImageButtons as public final fields next to the LinearLayout root. inflate builds the view tree
 * and passes it to bind. bind looks up the three children in order and stops at the first one
 * missing with a NullPointerException naming it. Every field is therefore non-null once
 * construction succeeds.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class PayCardbrandStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelPaymentStep1Button;

  @NonNull
  public final ImageButton masterCardButton;

  @NonNull
  public final ImageButton visaCardButton;

  /**
   * Private, so every instance comes from bind after all three children were found under this
   * root.
   */
  private PayCardbrandStepBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelPaymentStep1Button, @NonNull ImageButton masterCardButton,
      @NonNull ImageButton visaCardButton) {
    this.rootView = rootView;
    this.cancelPaymentStep1Button = cancelPaymentStep1Button;
    this.masterCardButton = masterCardButton;
    this.visaCardButton = visaCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCardbrandStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCardbrandStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachToParent true adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pay_cardbrand_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCardbrandStepBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Lookups run cancel, MasterCard, then Visa, each setting id before searching. If
    // masterCardButton is missing, the break leaves id on it, the message names it, and
    // visaCardButton is never searched.
    missingId: {
      id = R.id.cancelPaymentStep1Button;
      Button cancelPaymentStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentStep1Button == null) {
        break missingId;
      }

      id = R.id.masterCardButton;
      ImageButton masterCardButton = ViewBindings.findChildViewById(rootView, id);
      if (masterCardButton == null) {
        break missingId;
      }

      id = R.id.visaCardButton;
      ImageButton visaCardButton = ViewBindings.findChildViewById(rootView, id);
      if (visaCardButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PayCardbrandStepBinding((LinearLayout) rootView, cancelPaymentStep1Button,
          masterCardButton, visaCardButton);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
