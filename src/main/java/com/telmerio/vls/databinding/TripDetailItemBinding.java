/*
 * Binds the eight text views of the trip_detail_item layout to final fields under its LinearLayout
 * root. Both inflate overloads build the layout and return bind's result, and bind can also take a
 * root inflated by an including layout. bind finds every view by ID in a fixed order and builds
 * the binding only when none is absent, so each public field is non-null once an instance exists.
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

/**
 * Station and time views of the trip detail card that activity_trip_detail includes as
 * tripDetailItemLayout.
 */
public final class TripDetailItemBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout so getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalStationId;

  @NonNull
  public final TextView arrivalStationName;

  @NonNull
  public final TextView departureStationId;

  @NonNull
  public final TextView departureStationName;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView noDetailsText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView stationsTitle;

  private TripDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalStationId,
      @NonNull TextView arrivalStationName, @NonNull TextView departureStationId,
      @NonNull TextView departureStationName, @NonNull TextView endTimeText,
      @NonNull TextView noDetailsText, @NonNull TextView startTimeText,
      @NonNull TextView stationsTitle) {
    this.rootView = rootView;
    this.arrivalStationId = arrivalStationId;
    this.arrivalStationName = arrivalStationName;
    this.departureStationId = departureStationId;
    this.departureStationName = departureStationName;
    this.endTimeText = endTimeText;
    this.noDetailsText = noDetailsText;
    this.startTimeText = startTimeText;
    this.stationsTitle = stationsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root even when a parent is given. The
    // parent still supplies layout parameters, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trip_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from arrivalStationId to stationsTitle, and each one assigns id first. When a
    // view is absent, the break leaves its ID for the message, and later views are never searched.
    missingId: {
      id = R.id.arrivalStationId;
      TextView arrivalStationId = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationId == null) {
        break missingId;
      }

      id = R.id.arrivalStationName;
      TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }

      id = R.id.departureStationId;
      TextView departureStationId = ViewBindings.findChildViewById(rootView, id);
      if (departureStationId == null) {
        break missingId;
      }

      id = R.id.departureStationName;
      TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.noDetailsText;
      TextView noDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (noDetailsText == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.stationsTitle;
      TextView stationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stationsTitle == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the bound root to be a LinearLayout.
      return new TripDetailItemBinding((LinearLayout) rootView, arrivalStationId,
          arrivalStationName, departureStationId, departureStationName, endTimeText, noDetailsText,
          startTimeText, stationsTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
