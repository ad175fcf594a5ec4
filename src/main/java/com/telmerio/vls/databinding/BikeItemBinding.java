/*
 * Binds the bike_item layout, a LinearLayout root with nineteen child views held in public final
 * fields: layouts, image views, an ImageButton, a RatingBar and text views. inflate builds the
 * tree, and bind resolves every id in the fixed order of its checks. bind builds the binding only
 * when all nineteen views are found. The constructor is private and does no lookup, so every
 * instance comes from bind.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class BikeItemBinding implements ViewBinding {
  /**
   * This is the root passed to bind, kept private and returned by getRoot. The nineteen public
   * fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and bookingLayout, ratingAndCheckedLayout, ratingLayout and standNumberLayout are
   * typed as LinearLayout, so callers can use LinearLayout methods without casting.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView batteryLevelImageView;

  @NonNull
  public final ImageView bikeImageView;

  /**
   * This is an ImageButton, unlike the plain ImageViews around it. bind assigns the lookup to this
   * type, so a view of another class under this id fails with ClassCastException rather than with
   * the missing-id exception.
   */
  @NonNull
  public final ImageButton bikeMenuButton;

  @NonNull
  public final TextView bikeNumberTextView;

  @NonNull
  public final TextView bookingDurationTextView;

  @NonNull
  public final LinearLayout bookingLayout;

  @NonNull
  public final TextView bookingTextView;

  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final TextView checkedTextView;

  @NonNull
  public final TextView lastUpdateTextView;

  @NonNull
  public final ImageView overflowImageView;

  @NonNull
  public final LinearLayout ratingAndCheckedLayout;

  /**
   * This is the only RatingBar here. The same type rule applies: a view of another class under
   * this id fails the cast inside bind.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTextView;

  @NonNull
  public final TextView ratingLabelTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout standNumberLayout;

  @NonNull
  public final TextView standNumberTextView;

  /**
   * The arguments follow the order of the lookups in bind. Many share a type, so swapping two of
   * them would still compile but would bind views to the wrong fields.
   */
  private BikeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView batteryLevelImageView, @NonNull ImageView bikeImageView,
      @NonNull ImageButton bikeMenuButton, @NonNull TextView bikeNumberTextView,
      @NonNull TextView bookingDurationTextView, @NonNull LinearLayout bookingLayout,
      @NonNull TextView bookingTextView, @NonNull ImageView checkedImageView,
      @NonNull TextView checkedTextView, @NonNull TextView lastUpdateTextView,
      @NonNull ImageView overflowImageView, @NonNull LinearLayout ratingAndCheckedLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCountTextView,
      @NonNull TextView ratingLabelTextView, @NonNull LinearLayout ratingLayout,
      @NonNull LinearLayout standNumberLayout, @NonNull TextView standNumberTextView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.batteryLevelImageView = batteryLevelImageView;
    this.bikeImageView = bikeImageView;
    this.bikeMenuButton = bikeMenuButton;
    this.bikeNumberTextView = bikeNumberTextView;
    this.bookingDurationTextView = bookingDurationTextView;
    this.bookingLayout = bookingLayout;
    this.bookingTextView = bookingTextView;
    this.checkedImageView = checkedImageView;
    this.checkedTextView = checkedTextView;
    this.lastUpdateTextView = lastUpdateTextView;
    this.overflowImageView = overflowImageView;
    this.ratingAndCheckedLayout = ratingAndCheckedLayout;
    this.ratingBar = ratingBar;
    this.ratingCountTextView = ratingCountTextView;
    this.ratingLabelTextView = ratingLabelTextView;
    this.ratingLayout = ratingLayout;
    this.standNumberLayout = standNumberLayout;
    this.standNumberTextView = standNumberTextView;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout params that the XML sets on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates bike_item against the optional parent for layout params and never attaches it in
    // this call. When attaching is asked for, addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.bike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      // Lookups run in the order of the fields. The first null ends the block, so the later ids
      // are never searched.
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.batteryLevelImageView;
      ImageView batteryLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImageView == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bikeMenuButton;
      ImageButton bikeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (bikeMenuButton == null) {
        break missingId;
      }

      id = R.id.bikeNumberTextView;
      TextView bikeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberTextView == null) {
        break missingId;
      }

      id = R.id.bookingDurationTextView;
      TextView bookingDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDurationTextView == null) {
        break missingId;
      }

      id = R.id.bookingLayout;
      LinearLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }

      id = R.id.bookingTextView;
      TextView bookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTextView == null) {
        break missingId;
      }

      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      id = R.id.checkedTextView;
      TextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      id = R.id.lastUpdateTextView;
      TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTextView == null) {
        break missingId;
      }

      id = R.id.overflowImageView;
      ImageView overflowImageView = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageView == null) {
        break missingId;
      }

      id = R.id.ratingAndCheckedLayout;
      LinearLayout ratingAndCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndCheckedLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCountTextView;
      TextView ratingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingLabelTextView;
      TextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTextView == null) {
        break missingId;
      }

      // ratingLayout is checked after the two rating text views and before the stand-number views.
      // This order only decides which id a failure reports.
      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.standNumberLayout;
      LinearLayout standNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (standNumberLayout == null) {
        break missingId;
      }

      id = R.id.standNumberTextView;
      TextView standNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (standNumberTextView == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned views. The root is cast to
      // LinearLayout only here, so a wrong root type shows up only after every child was found.
      return new BikeItemBinding((LinearLayout) rootView, backgroundLayout, batteryLevelImageView,
          bikeImageView, bikeMenuButton, bikeNumberTextView, bookingDurationTextView, bookingLayout,
          bookingTextView, checkedImageView, checkedTextView, lastUpdateTextView, overflowImageView,
          ratingAndCheckedLayout, ratingBar, ratingCountTextView, ratingLabelTextView, ratingLayout,
          standNumberLayout, standNumberTextView);
    }
    // Example: if the first eighteen views are present but standNumberTextView is not, id is
    // R.id.standNumberTextView and the message ends with its resource name. When several views are
    // missing, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
