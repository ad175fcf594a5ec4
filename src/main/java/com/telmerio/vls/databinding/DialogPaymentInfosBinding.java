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

import com.telmerio.vls.ljubljana.R;

public final class DialogPaymentInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentInfosExpireDate;

  @NonNull
  public final LinearLayout paymentInfosInvalidLayout;

  @NonNull
  public final TextView paymentInfosMethod;

  @NonNull
  public final TextView paymentInfosNumber;

  @NonNull
  public final Button paymentInfosOkButton;

  @NonNull
  public final LinearLayout paymentInfosValidLayout;

  private DialogPaymentInfosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentInfosExpireDate, @NonNull LinearLayout paymentInfosInvalidLayout,
      @NonNull TextView paymentInfosMethod, @NonNull TextView paymentInfosNumber,
      @NonNull Button paymentInfosOkButton, @NonNull LinearLayout paymentInfosValidLayout) {
    this.rootView = rootView;
    this.paymentInfosExpireDate = paymentInfosExpireDate;
    this.paymentInfosInvalidLayout = paymentInfosInvalidLayout;
    this.paymentInfosMethod = paymentInfosMethod;
    this.paymentInfosNumber = paymentInfosNumber;
    this.paymentInfosOkButton = paymentInfosOkButton;
    this.paymentInfosValidLayout = paymentInfosValidLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. The optional attach comes
    // after.
    View root = inflater.inflate(R.layout.dialog_payment_infos, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true. A null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfosBinding bind(@NonNull View rootView) {
    int id;
    // The order is paymentInfosExpireDate, paymentInfosInvalidLayout, paymentInfosMethod,
    // paymentInfosNumber, paymentInfosOkButton, paymentInfosValidLayout. With both
    // paymentInfosMethod and paymentInfosValidLayout missing, the first four checks run and
    // paymentInfosMethod is reported.
    missingId: {
      id = R.id.paymentInfosExpireDate;
      TextView paymentInfosExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosExpireDate == null) {
        break missingId;
      }

      id = R.id.paymentInfosInvalidLayout;
      // The target type is LinearLayout, so the view with this ID must be one.
      LinearLayout paymentInfosInvalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosInvalidLayout == null) {
        break missingId;
      }

      id = R.id.paymentInfosMethod;
      TextView paymentInfosMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosMethod == null) {
        break missingId;
      }

      id = R.id.paymentInfosNumber;
      TextView paymentInfosNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosNumber == null) {
        break missingId;
      }

      id = R.id.paymentInfosOkButton;
      Button paymentInfosOkButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosOkButton == null) {
        break missingId;
      }

      id = R.id.paymentInfosValidLayout;
      // Like paymentInfosInvalidLayout, this lookup is typed as LinearLayout.
      LinearLayout paymentInfosValidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosValidLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root itself must be a LinearLayout for the
      // cast.
      return new DialogPaymentInfosBinding((LinearLayout) rootView, paymentInfosExpireDate,
          paymentInfosInvalidLayout, paymentInfosMethod, paymentInfosNumber, paymentInfosOkButton,
          paymentInfosValidLayout);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
