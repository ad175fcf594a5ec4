/*
 * Binds one offer entry: a LinearLayout root with a chooseOffer Button and nine TextViews covering
 * title, description, start and end dates, the three price views and notEligibleOffer plus
 * notEligibleOfferInformation. bind resolves each id in a fixed order and throws on the first
 * absent view, so a returned binding has every field set. Two fields are bound to ids whose names
 * differ from the field names, so searching the layout for a field's name will not find those two
 * views.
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

import com.telmerio.vls.ljubljana.R;

public final class OfferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseOffer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView notEligibleOffer;

  @NonNull
  public final TextView notEligibleOfferInformation;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceFromTextView;

  @NonNull
  public final TextView pricePerMonthTextView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  private OfferItemBinding(@NonNull LinearLayout rootView, @NonNull Button chooseOffer,
      @NonNull TextView description, @NonNull TextView endDate, @NonNull TextView notEligibleOffer,
      @NonNull TextView notEligibleOfferInformation, @NonNull TextView price,
      @NonNull TextView priceFromTextView, @NonNull TextView pricePerMonthTextView,
      @NonNull TextView startDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.chooseOffer = chooseOffer;
    this.description = description;
    this.endDate = endDate;
    this.notEligibleOffer = notEligibleOffer;
    this.notEligibleOfferInformation = notEligibleOfferInformation;
    this.price = price;
    this.priceFromTextView = priceFromTextView;
    this.pricePerMonthTextView = pricePerMonthTextView;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; the parent, if any, only shapes its layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order starting with chooseOffer, so when several views are missing only
    // the first is reported; once that one is added, the next bind reports the next.
    missingId: {
      id = R.id.chooseOffer;
      Button chooseOffer = ViewBindings.findChildViewById(rootView, id);
      if (chooseOffer == null) {
        break missingId;
      }

      // Field and id names differ here; a missing view is reported as descriptionTextView, not
      // description.
      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.notEligibleOffer;
      TextView notEligibleOffer = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleOffer == null) {
        break missingId;
      }

      id = R.id.notEligibleOfferInformation;
      TextView notEligibleOfferInformation = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleOfferInformation == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceFromTextView;
      TextView priceFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceFromTextView == null) {
        break missingId;
      }

      id = R.id.pricePerMonthTextView;
      TextView pricePerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonthTextView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Likewise the title field comes from titleTextView, the last id checked.
      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten children were found; the root cast is the only remaining point of failure.
      return new OfferItemBinding((LinearLayout) rootView, chooseOffer, description, endDate,
          notEligibleOffer, notEligibleOfferInformation, price, priceFromTextView,
          pricePerMonthTextView, startDate, title);
    }
    // Example: a layout missing startDate passes eight lookups, breaks with id set to
    // R.id.startDate, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
