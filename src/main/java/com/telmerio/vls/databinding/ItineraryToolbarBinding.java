/*
 * Binds the itinerary_toolbar layout, a LinearLayout root with two images, a nested LinearLayout
 * and two text views, to typed fields. inflate inflates the layout and passes its root to bind.
 * bind looks up the five views in declaration order and builds the instance only when all are
 * present. Otherwise it throws NullPointerException naming the first missing id. All fields are
 * final and public and are set once by the private constructor.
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

public final class ItineraryToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type is also the type bind casts the found view to. A view of another
   * class under the matching id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivArrivalPosition;

  @NonNull
  public final ImageView ivDeparturePosition;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  /**
   * Private constructor, reached only from bind with five non-null views.
   */
  private ItineraryToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrivalPosition, @NonNull ImageView ivDeparturePosition,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvArrival,
      @NonNull TextView tvDeparture) {
    this.rootView = rootView;
    this.ivArrivalPosition = ivArrivalPosition;
    this.ivDeparturePosition = ivDeparturePosition;
    this.searchContainer = searchContainer;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment happens separately, so the returned root
    // is the toolbar's own LinearLayout.
    View root = inflater.inflate(R.layout.itinerary_toolbar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block before the return, with id naming the missing
    // view.
    missingId: {
      id = R.id.ivArrivalPosition;
      ImageView ivArrivalPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalPosition == null) {
        break missingId;
      }

      id = R.id.ivDeparturePosition;
      ImageView ivDeparturePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivDeparturePosition == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      // searchContainer is itself a LinearLayout nested inside the root; it is found by id like
      // the other views.
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; other root types fail this cast.
      return new ItineraryToolbarBinding((LinearLayout) rootView, ivArrivalPosition,
          ivDeparturePosition, searchContainer, tvArrival, tvDeparture);
    }
    // Reports only the first missing view. For example, without both ivArrivalPosition and
    // tvDeparture, the message names ivArrivalPosition because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
