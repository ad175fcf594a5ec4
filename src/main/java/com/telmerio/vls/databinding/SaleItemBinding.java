/*
 * Holds the five TextViews of the sale_item layout together with its LinearLayout root. Both
 * inflate overloads load that layout and end in bind. bind finds each TextView by id, from
 * paybackAmount to saleNature, and either constructs the holder or throws naming the first missing
 * id. The fields are final and set once.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paybackAmount;

  @NonNull
  public final TextView paybackStatus;

  @NonNull
  public final TextView saleAmount;

  @NonNull
  public final TextView saleDate;

  @NonNull
  public final TextView saleNature;

  /**
   * Private, so each instance passes through bind's null checks and all five TextViews are
   * non-null.
   */
  private SaleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView paybackAmount,
      @NonNull TextView paybackStatus, @NonNull TextView saleAmount, @NonNull TextView saleDate,
      @NonNull TextView saleNature) {
    this.rootView = rootView;
    this.paybackAmount = paybackAmount;
    this.paybackStatus = paybackStatus;
    this.saleAmount = saleAmount;
    this.saleDate = saleDate;
    this.saleNature = saleNature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to parent at most once, by the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleItemBinding bind(@NonNull View rootView) {
    int id;
    // If two views are missing, say saleDate and saleNature, the break happens at saleDate and the
    // message names only saleDate.
    missingId: {
      id = R.id.paybackAmount;
      TextView paybackAmount = ViewBindings.findChildViewById(rootView, id);
      if (paybackAmount == null) {
        break missingId;
      }

      id = R.id.paybackStatus;
      TextView paybackStatus = ViewBindings.findChildViewById(rootView, id);
      if (paybackStatus == null) {
        break missingId;
      }

      id = R.id.saleAmount;
      TextView saleAmount = ViewBindings.findChildViewById(rootView, id);
      if (saleAmount == null) {
        break missingId;
      }

      id = R.id.saleDate;
      TextView saleDate = ViewBindings.findChildViewById(rootView, id);
      if (saleDate == null) {
        break missingId;
      }

      id = R.id.saleNature;
      TextView saleNature = ViewBindings.findChildViewById(rootView, id);
      if (saleNature == null) {
        break missingId;
      }

      return new SaleItemBinding((LinearLayout) rootView, paybackAmount, paybackStatus, saleAmount,
          saleDate, saleNature);
    }
    // The Resources come from rootView itself, so the name resolves against the resources the view
    // was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
