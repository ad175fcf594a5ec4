/*
 * Binds the eight views of the trip_offer_price_informations_dialog layout: a bike image, six text
 * views and a CardView, all under a LinearLayout root. inflate builds the layout and calls bind.
 * bind resolves each view by ID in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names it. Only when all eight are found does the private constructor
 * store them, so every public field is non-null for any instance that exists.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class TripOfferPriceInformationsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final TextView bikeTypeTextView;

  /**
   * A CardView rather than a text view; rewardsTextView is bound separately from its own ID.
   */
  @NonNull
  public final CardView cardRewards;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView offerDescriptionTextView;

  @NonNull
  public final TextView offerTitleTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView rewardsTextView;

  private TripOfferPriceInformationsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bikeImageView, @NonNull TextView bikeTypeTextView,
      @NonNull CardView cardRewards, @NonNull TextView durationTextView,
      @NonNull TextView offerDescriptionTextView, @NonNull TextView offerTitleTextView,
      @NonNull TextView priceTextView, @NonNull TextView rewardsTextView) {
    this.rootView = rootView;
    this.bikeImageView = bikeImageView;
    this.bikeTypeTextView = bikeTypeTextView;
    this.cardRewards = cardRewards;
    this.durationTextView = durationTextView;
    this.offerDescriptionTextView = offerDescriptionTextView;
    this.offerTitleTextView = offerTitleTextView;
    this.priceTextView = priceTextView;
    this.rewardsTextView = rewardsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripOfferPriceInformationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripOfferPriceInformationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog layout's root. When a parent is given it
    // only shapes layout parameters, and addView needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.trip_offer_price_informations_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripOfferPriceInformationsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break exits with the ID that failed. With bikeImageView
    // present but bikeTypeTextView absent, the message names bikeTypeTextView and the remaining
    // six are not searched.
    missingId: {
      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bikeTypeTextView;
      TextView bikeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeTypeTextView == null) {
        break missingId;
      }

      id = R.id.cardRewards;
      // The lookup is generic, so a view with this ID that is not a CardView fails here with a
      // ClassCastException rather than returning null.
      CardView cardRewards = ViewBindings.findChildViewById(rootView, id);
      if (cardRewards == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.offerDescriptionTextView;
      TextView offerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.rewardsTextView;
      TextView rewardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTextView == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root must be a LinearLayout for the cast.
      return new TripOfferPriceInformationsDialogBinding((LinearLayout) rootView, bikeImageView,
          bikeTypeTextView, cardRewards, durationTextView, offerDescriptionTextView,
          offerTitleTextView, priceTextView, rewardsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
