/*
 * Gives typed access to seventeen child views of the searchable_item layout: five LinearLayouts,
 * nine TextViews and three ImageViews under a LinearLayout root. Every path to an instance goes
 * through bind, called either directly or by the inflate overloads after they load the layout.
 * bind resolves the children by id in the same order as the constructor parameters and stops at
 * the first one absent, throwing with its resource name. The fields are final and the constructor
 * private, so a holder either exposes all seventeen non-null views or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SearchableItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to LinearLayout, so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bikesElectricalsLayout;

  @NonNull
  public final LinearLayout bikesElectricalsRemovableBatteryLayout;

  @NonNull
  public final TextView bikesElectricalsRemovableBatteryTextView;

  @NonNull
  public final TextView bikesElectricalsTextView;

  @NonNull
  public final LinearLayout bikesLayout;

  @NonNull
  public final TextView bikesTextView;

  @NonNull
  public final ImageView bonusImageView;

  @NonNull
  public final ImageView cbImageView;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final LinearLayout placesOverflowLayout;

  @NonNull
  public final TextView placesOverflowTextView;

  @NonNull
  public final TextView placesTextView;

  @NonNull
  public final TextView stationAddressTextView;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final TextView stationNameTextView;

  @NonNull
  public final TextView stationNumberTextView;

  /**
   * Takes the root plus seventeen views in the order bind finds them. The argument order must
   * match this list: many parameters share a type, so a swap would still compile.
   */
  private SearchableItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bikesElectricalsLayout,
      @NonNull LinearLayout bikesElectricalsRemovableBatteryLayout,
      @NonNull TextView bikesElectricalsRemovableBatteryTextView,
      @NonNull TextView bikesElectricalsTextView, @NonNull LinearLayout bikesLayout,
      @NonNull TextView bikesTextView, @NonNull ImageView bonusImageView,
      @NonNull ImageView cbImageView, @NonNull ImageView markerImageView,
      @NonNull TextView placeTextView, @NonNull LinearLayout placesOverflowLayout,
      @NonNull TextView placesOverflowTextView, @NonNull TextView placesTextView,
      @NonNull TextView stationAddressTextView, @NonNull LinearLayout stationLayout,
      @NonNull TextView stationNameTextView, @NonNull TextView stationNumberTextView) {
    this.rootView = rootView;
    this.bikesElectricalsLayout = bikesElectricalsLayout;
    this.bikesElectricalsRemovableBatteryLayout = bikesElectricalsRemovableBatteryLayout;
    this.bikesElectricalsRemovableBatteryTextView = bikesElectricalsRemovableBatteryTextView;
    this.bikesElectricalsTextView = bikesElectricalsTextView;
    this.bikesLayout = bikesLayout;
    this.bikesTextView = bikesTextView;
    this.bonusImageView = bonusImageView;
    this.cbImageView = cbImageView;
    this.markerImageView = markerImageView;
    this.placeTextView = placeTextView;
    this.placesOverflowLayout = placesOverflowLayout;
    this.placesOverflowTextView = placesOverflowTextView;
    this.placesTextView = placesTextView;
    this.stationAddressTextView = stationAddressTextView;
    this.stationLayout = stationLayout;
    this.stationNameTextView = stationNameTextView;
    this.stationNumberTextView = stationNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received. The views held in the fields were found
    // beneath it.
    return rootView;
  }

  @NonNull
  public static SearchableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent decides on the next line whether addView runs,
    // and a true value with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.searchable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that came back null. The later lookups are skipped.
    int id;
    missingId: {
      id = R.id.bikesElectricalsLayout;
      // findChildViewById returns null rather than throwing when no view with the id is found,
      // which is what these null checks rely on.
      LinearLayout bikesElectricalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsLayout == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsRemovableBatteryLayout;
      LinearLayout bikesElectricalsRemovableBatteryLayout = ViewBindings.findChildViewById(
          rootView, id);
      if (bikesElectricalsRemovableBatteryLayout == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsRemovableBatteryTextView;
      TextView bikesElectricalsRemovableBatteryTextView = ViewBindings.findChildViewById(rootView,
          id);
      if (bikesElectricalsRemovableBatteryTextView == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsTextView;
      TextView bikesElectricalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsTextView == null) {
        break missingId;
      }

      id = R.id.bikesLayout;
      LinearLayout bikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesLayout == null) {
        break missingId;
      }

      id = R.id.bikesTextView;
      TextView bikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikesTextView == null) {
        break missingId;
      }

      id = R.id.bonusImageView;
      ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusImageView == null) {
        break missingId;
      }

      id = R.id.cbImageView;
      ImageView cbImageView = ViewBindings.findChildViewById(rootView, id);
      if (cbImageView == null) {
        break missingId;
      }

      id = R.id.markerImageView;
      ImageView markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      id = R.id.placesOverflowLayout;
      LinearLayout placesOverflowLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesOverflowLayout == null) {
        break missingId;
      }

      id = R.id.placesOverflowTextView;
      TextView placesOverflowTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesOverflowTextView == null) {
        break missingId;
      }

      id = R.id.placesTextView;
      TextView placesTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesTextView == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      // Every lookup follows the same pattern. A new required view means a new lookup here, a
      // constructor parameter and a field, all in matching positions.
      id = R.id.stationLayout;
      LinearLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.stationNameTextView;
      TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextView == null) {
        break missingId;
      }

      id = R.id.stationNumberTextView;
      TextView stationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNumberTextView == null) {
        break missingId;
      }

      // Positional arguments must follow the constructor's order. For example, swapping
      // placesTextView and placeTextView would compile, yet each field would then hold the other's
      // view.
      return new SearchableItemBinding((LinearLayout) rootView, bikesElectricalsLayout,
          bikesElectricalsRemovableBatteryLayout, bikesElectricalsRemovableBatteryTextView,
          bikesElectricalsTextView, bikesLayout, bikesTextView, bonusImageView, cbImageView,
          markerImageView, placeTextView, placesOverflowLayout, placesOverflowTextView,
          placesTextView, stationAddressTextView, stationLayout, stationNameTextView,
          stationNumberTextView);
    }
    // Example: if bonusImageView is absent, the first six lookups succeed, the seventh breaks, and
    // the message contains the resource name of bonusImageView.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown whichever view was missing. The message is the
    // only indicator of which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
