/*
 * Binds the R.layout.station_favorite_item tree and exposes fifteen of its views, eight TextViews,
 * four nested LinearLayouts and three ImageViews, under a LinearLayout root. Callers use inflate,
 * which builds the tree and ends in bind, or call bind on a root they already have. bind resolves
 * every view in a fixed order and passes them, in that same order, to the private constructor. A
 * single missing view makes the whole bind fail, so the layout and this class must keep their ids
 * in step.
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

public final class StationFavoriteItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView bikesCountText;

  @NonNull
  public final LinearLayout bikesElectricalsLayout;

  @NonNull
  public final LinearLayout bikesElectricalsRemovableBatteryLayout;

  @NonNull
  public final LinearLayout bikesLayout;

  @NonNull
  public final ImageView bonusImageView;

  @NonNull
  public final ImageView cbImageView;

  @NonNull
  public final TextView electricalsCountText;

  @NonNull
  public final TextView overflowCountText;

  @NonNull
  public final TextView placesCountText;

  @NonNull
  public final LinearLayout placesOverflowLayout;

  @NonNull
  public final TextView removableBatteryCountText;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView stationNumberText;

  /**
   * Many neighbouring parameters share a type, such as runs of TextViews, so swapping two
   * arguments still compiles but binds the wrong views; the call in bind must keep exactly this
   * order.
   */
  private StationFavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView bikesCountText, @NonNull LinearLayout bikesElectricalsLayout,
      @NonNull LinearLayout bikesElectricalsRemovableBatteryLayout,
      @NonNull LinearLayout bikesLayout, @NonNull ImageView bonusImageView,
      @NonNull ImageView cbImageView, @NonNull TextView electricalsCountText,
      @NonNull TextView overflowCountText, @NonNull TextView placesCountText,
      @NonNull LinearLayout placesOverflowLayout, @NonNull TextView removableBatteryCountText,
      @NonNull ImageView stateImageView, @NonNull TextView stationNameText,
      @NonNull TextView stationNumberText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bikesCountText = bikesCountText;
    this.bikesElectricalsLayout = bikesElectricalsLayout;
    this.bikesElectricalsRemovableBatteryLayout = bikesElectricalsRemovableBatteryLayout;
    this.bikesLayout = bikesLayout;
    this.bonusImageView = bonusImageView;
    this.cbImageView = cbImageView;
    this.electricalsCountText = electricalsCountText;
    this.overflowCountText = overflowCountText;
    this.placesCountText = placesCountText;
    this.placesOverflowLayout = placesOverflowLayout;
    this.removableBatteryCountText = removableBatteryCountText;
    this.stateImageView = stateImageView;
    this.stationNameText = stationNameText;
    this.stationNumberText = stationNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the item root that bind expects, not parent.
    View root = inflater.inflate(R.layout.station_favorite_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of field name and stop at the first null; for example,
    // if both bonusImageView and stationNameText are absent, id is left at R.id.bonusImageView and
    // only that view is named.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bikesCountText;
      TextView bikesCountText = ViewBindings.findChildViewById(rootView, id);
      if (bikesCountText == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsLayout;
      // findChildViewById is generic, so the declared LinearLayout type decides the cast; if the
      // view with this id is another class, assignment throws ClassCastException.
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

      id = R.id.bikesLayout;
      LinearLayout bikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesLayout == null) {
        break missingId;
      }

      id = R.id.bonusImageView;
      // The ImageView lookups work the same way: a view under these ids that is not an ImageView
      // fails with ClassCastException, not with the missing-view exception.
      ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusImageView == null) {
        break missingId;
      }

      id = R.id.cbImageView;
      ImageView cbImageView = ViewBindings.findChildViewById(rootView, id);
      if (cbImageView == null) {
        break missingId;
      }

      id = R.id.electricalsCountText;
      TextView electricalsCountText = ViewBindings.findChildViewById(rootView, id);
      if (electricalsCountText == null) {
        break missingId;
      }

      id = R.id.overflowCountText;
      TextView overflowCountText = ViewBindings.findChildViewById(rootView, id);
      if (overflowCountText == null) {
        break missingId;
      }

      id = R.id.placesCountText;
      TextView placesCountText = ViewBindings.findChildViewById(rootView, id);
      if (placesCountText == null) {
        break missingId;
      }

      id = R.id.placesOverflowLayout;
      LinearLayout placesOverflowLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesOverflowLayout == null) {
        break missingId;
      }

      id = R.id.removableBatteryCountText;
      TextView removableBatteryCountText = ViewBindings.findChildViewById(rootView, id);
      if (removableBatteryCountText == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.stationNameText;
      TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }

      id = R.id.stationNumberText;
      TextView stationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (stationNumberText == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, view by view.
      return new StationFavoriteItemBinding((LinearLayout) rootView, addressText, bikesCountText,
          bikesElectricalsLayout, bikesElectricalsRemovableBatteryLayout, bikesLayout,
          bonusImageView, cbImageView, electricalsCountText, overflowCountText, placesCountText,
          placesOverflowLayout, removableBatteryCountText, stateImageView, stationNameText,
          stationNumberText);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
