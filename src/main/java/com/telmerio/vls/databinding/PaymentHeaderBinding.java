/*
 * Binds the eight TextViews of a payment header layout. It has no root of its own: inflate adds
 * the header's views straight into the given parent and binds that parent, and bind accepts any
 * view whose descendants carry the eight ids. getRoot therefore returns the parent or whatever
 * view was passed to bind, typed only as View.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

/**
 * Header views shared by the payment steps. Bound from the step's root, which includes this layout
 * without an id.
 */
public final class PaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemInfoSubsIdentity;

  @NonNull
  public final TextView itemOrderId;

  @NonNull
  public final TextView itemOrderType;

  @NonNull
  public final TextView itemPriceSubCost;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDescription;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView paymentNotice;

  private PaymentHeaderBinding(@NonNull View rootView, @NonNull TextView itemInfoSubsIdentity,
      @NonNull TextView itemOrderId, @NonNull TextView itemOrderType,
      @NonNull TextView itemPriceSubCost, @NonNull TextView orderAmount,
      @NonNull TextView orderDescription, @NonNull TextView orderTitle,
      @NonNull TextView paymentNotice) {
    this.rootView = rootView;
    this.itemInfoSubsIdentity = itemInfoSubsIdentity;
    this.itemOrderId = itemOrderId;
    this.itemOrderType = itemOrderType;
    this.itemPriceSubCost = itemPriceSubCost;
    this.orderAmount = orderAmount;
    this.orderDescription = orderDescription;
    this.orderTitle = orderTitle;
    this.paymentNotice = paymentNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the header is inflated straight into it; without a container
    // there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // addView call follows.
    inflater.inflate(R.layout.payment_header, parent);
    // Binds parent itself, so lookups cover all of parent's descendants; if parent already holds a
    // view with one of these ids, that view may be found instead of the header's.
    return bind(parent);
  }

  @NonNull
  public static PaymentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemInfoSubsIdentity;
      TextView itemInfoSubsIdentity = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSubsIdentity == null) {
        break missingId;
      }

      id = R.id.itemOrderId;
      TextView itemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderId == null) {
        break missingId;
      }

      id = R.id.itemOrderType;
      TextView itemOrderType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderType == null) {
        break missingId;
      }

      id = R.id.itemPriceSubCost;
      TextView itemPriceSubCost = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSubCost == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderDescription;
      TextView orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.paymentNotice;
      TextView paymentNotice = ViewBindings.findChildViewById(rootView, id);
      if (paymentNotice == null) {
        break missingId;
      }

      // No cast here: rootView stays a plain View, so any container type works as the root.
      return new PaymentHeaderBinding(rootView, itemInfoSubsIdentity, itemOrderId, itemOrderType,
          itemPriceSubCost, orderAmount, orderDescription, orderTitle, paymentNotice);
    }
    // Example: if orderAmount is absent, the first four lookups succeed, id is R.id.orderAmount at
    // the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
