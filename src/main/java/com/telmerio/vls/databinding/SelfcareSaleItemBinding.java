/*
 * Binds the selfcare_sale_item layout: a LinearLayout root with text views for date, detail,
 * price, status, period end and trip end time, a download ImageButton, and two plain Views used as
 * separators. bind resolves all nine in field order and either returns a fully populated binding
 * or throws for the first absent id, so callers never see a partly filled instance. The separators
 * are held as plain View, so only View methods are available on them without a cast.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SelfcareSaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageButton downloadButton;

  /**
   * Typed as View rather than a subclass, so any kind of view with this id in the layout passes
   * the lookup's assignment.
   */
  @NonNull
  public final View periodEndSeparator;

  @NonNull
  public final TextView periodEndText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View tripEndSeparator;

  @NonNull
  public final TextView tripEndTimeText;

  private SelfcareSaleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView detailText, @NonNull ImageButton downloadButton,
      @NonNull View periodEndSeparator, @NonNull TextView periodEndText,
      @NonNull TextView priceText, @NonNull TextView statusText, @NonNull View tripEndSeparator,
      @NonNull TextView tripEndTimeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.detailText = detailText;
    this.downloadButton = downloadButton;
    this.periodEndSeparator = periodEndSeparator;
    this.periodEndText = periodEndText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tripEndSeparator = tripEndSeparator;
    this.tripEndTimeText = tripEndTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfcareSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the layout parameters declared on the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfcareSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. attachToParent true adds the root through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.selfcare_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfcareSaleItemBinding bind(@NonNull View rootView) {
    // If the layout lacked only statusText, the six earlier lookups would succeed and id would
    // stop at R.id.statusText. The message would end with that id's resource name, and
    // tripEndSeparator and tripEndTimeText would never be looked up.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.periodEndSeparator;
      View periodEndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (periodEndSeparator == null) {
        break missingId;
      }

      id = R.id.periodEndText;
      TextView periodEndText = ViewBindings.findChildViewById(rootView, id);
      if (periodEndText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tripEndSeparator;
      View tripEndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tripEndSeparator == null) {
        break missingId;
      }

      id = R.id.tripEndTimeText;
      TextView tripEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeText == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. A root of another type passes all nine lookups
      // and then fails here with ClassCastException.
      return new SelfcareSaleItemBinding((LinearLayout) rootView, dateText, detailText,
          downloadButton, periodEndSeparator, periodEndText, priceText, statusText,
          tripEndSeparator, tripEndTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
