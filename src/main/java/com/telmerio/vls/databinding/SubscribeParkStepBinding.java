/*
 * Binds the subscribe_park_step layout: bind looks up the includeOptionsEbike check box, the
 * parkSpinner and the paymentAmountInclVat text by ID under a LinearLayout root and stores them in
 * final public fields for callers to read or change. inflate is the usual entry point and funnels
 * into bind, which throws NullPointerException with the resource name of the first child it cannot
 * find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SubscribeParkStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox includeOptionsEbike;

  @NonNull
  public final Spinner parkSpinner;

  @NonNull
  public final TextView paymentAmountInclVat;

  private SubscribeParkStepBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox includeOptionsEbike, @NonNull Spinner parkSpinner,
      @NonNull TextView paymentAmountInclVat) {
    this.rootView = rootView;
    this.includeOptionsEbike = includeOptionsEbike;
    this.parkSpinner = parkSpinner;
    this.paymentAmountInclVat = paymentAmountInclVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeParkStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false lets the root take layout params from parent; attaching
   * is then left to the explicit addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static SubscribeParkStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_park_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeParkStepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order includeOptionsEbike, parkSpinner, paymentAmountInclVat, and id is
    // updated before each, so the thrown message names the earliest missing one even if later ones
    // are absent too.
    missingId: {
      id = R.id.includeOptionsEbike;
      CheckBox includeOptionsEbike = ViewBindings.findChildViewById(rootView, id);
      if (includeOptionsEbike == null) {
        break missingId;
      }

      id = R.id.parkSpinner;
      Spinner parkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parkSpinner == null) {
        break missingId;
      }

      id = R.id.paymentAmountInclVat;
      TextView paymentAmountInclVat = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountInclVat == null) {
        break missingId;
      }

      return new SubscribeParkStepBinding((LinearLayout) rootView, includeOptionsEbike, parkSpinner,
          paymentAmountInclVat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
