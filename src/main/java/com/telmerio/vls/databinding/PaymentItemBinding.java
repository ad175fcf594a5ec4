/*
 * Holds typed references to the payment_item layout's root LinearLayout, its CheckBox and its
 * three TextViews, so callers reach them without repeated lookups. Each inflate overload loads the
 * layout and passes its root to bind. bind looks up each child by id and throws if any is absent.
 * The constructor is private and only bind calls it, so every instance comes through those checks,
 * and its fields never change after construction.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox paymentCheck;

  @NonNull
  public final TextView paymentExpiration;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView paymentType;

  /**
   * Private, so the only route to an instance is bind, which has already checked that every view
   * is non-null.
   */
  private PaymentItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox paymentCheck,
      @NonNull TextView paymentExpiration, @NonNull TextView paymentNumber,
      @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.paymentCheck = paymentCheck;
    this.paymentExpiration = paymentExpiration;
    this.paymentNumber = paymentNumber;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters without
    // adding the view. The addView below attaches it only when asked, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first missing view. For
    // example, if paymentCheck exists but paymentExpiration does not, the message names
    // paymentExpiration.
    int id;
    missingId: {
      id = R.id.paymentCheck;
      CheckBox paymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheck == null) {
        break missingId;
      }

      id = R.id.paymentExpiration;
      TextView paymentExpiration = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpiration == null) {
        break missingId;
      }

      id = R.id.paymentNumber;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      return new PaymentItemBinding((LinearLayout) rootView, paymentCheck, paymentExpiration,
          paymentNumber, paymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
