/*
 * Holds typed references to the ten named views of the self_care_ongoing_trip_item layout, whose
 * root is a LinearLayout. Callers create it either by inflating the layout or by wrapping an
 * existing view tree. Either way, bind resolves each view once, in field order, and the
 * constructor runs only after all ten are found. The fields are final, so a binding stays tied to
 * the views it was built from.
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

import com.google.android.gms.maps.MapView;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class SelfCareOngoingTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView selfcareDepartureStation;

  /**
   * The binding only hands out this MapView. Forwarding host lifecycle events to it, as the maps
   * library requires, is left to whoever holds the binding.
   */
  @NonNull
  public final MapView selfcareMap;

  @NonNull
  public final TextView selfcareOngoingTripTitle;

  @NonNull
  public final LinearLayout selfcareSelectedTripView;

  @NonNull
  public final ImageView selfcareSelectionIndicator;

  @NonNull
  public final TextView selfcareTripBike;

  @NonNull
  public final TextView selfcareTripDate;

  @NonNull
  public final LinearLayout selfcareTripDetails;

  @NonNull
  public final TextView selfcareTripTime;

  private SelfCareOngoingTripItemBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull TextView selfcareDepartureStation,
      @NonNull MapView selfcareMap, @NonNull TextView selfcareOngoingTripTitle,
      @NonNull LinearLayout selfcareSelectedTripView, @NonNull ImageView selfcareSelectionIndicator,
      @NonNull TextView selfcareTripBike, @NonNull TextView selfcareTripDate,
      @NonNull LinearLayout selfcareTripDetails, @NonNull TextView selfcareTripTime) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.selfcareDepartureStation = selfcareDepartureStation;
    this.selfcareMap = selfcareMap;
    this.selfcareOngoingTripTitle = selfcareOngoingTripTitle;
    this.selfcareSelectedTripView = selfcareSelectedTripView;
    this.selfcareSelectionIndicator = selfcareSelectionIndicator;
    this.selfcareTripBike = selfcareTripBike;
    this.selfcareTripDate = selfcareTripDate;
    this.selfcareTripDetails = selfcareTripDetails;
    this.selfcareTripTime = selfcareTripTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCareOngoingTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for when there is no parent. With null as parent, the inflater applies
    // no parent layout parameters to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCareOngoingTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself, so attaching is a separate
    // explicit step. As a result, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.self_care_ongoing_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCareOngoingTripItemBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names the
    // missing view. For example, if only selfcareMap is absent, the first two lookups succeed, id
    // is left at R.id.selfcareMap, and that resource name ends up in the message.
    int id;
    missingId: {
      id = R.id.loadingBar;
      // findChildViewById searches below rootView, and its generic result is cast on assignment. A
      // view with this id but of another type therefore raises ClassCastException here rather than
      // yielding null.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.selfcareDepartureStation;
      TextView selfcareDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (selfcareDepartureStation == null) {
        break missingId;
      }

      id = R.id.selfcareMap;
      MapView selfcareMap = ViewBindings.findChildViewById(rootView, id);
      if (selfcareMap == null) {
        break missingId;
      }

      id = R.id.selfcareOngoingTripTitle;
      TextView selfcareOngoingTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfcareOngoingTripTitle == null) {
        break missingId;
      }

      id = R.id.selfcareSelectedTripView;
      LinearLayout selfcareSelectedTripView = ViewBindings.findChildViewById(rootView, id);
      if (selfcareSelectedTripView == null) {
        break missingId;
      }

      id = R.id.selfcareSelectionIndicator;
      ImageView selfcareSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selfcareSelectionIndicator == null) {
        break missingId;
      }

      id = R.id.selfcareTripBike;
      TextView selfcareTripBike = ViewBindings.findChildViewById(rootView, id);
      if (selfcareTripBike == null) {
        break missingId;
      }

      id = R.id.selfcareTripDate;
      TextView selfcareTripDate = ViewBindings.findChildViewById(rootView, id);
      if (selfcareTripDate == null) {
        break missingId;
      }

      id = R.id.selfcareTripDetails;
      LinearLayout selfcareTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (selfcareTripDetails == null) {
        break missingId;
      }

      id = R.id.selfcareTripTime;
      TextView selfcareTripTime = ViewBindings.findChildViewById(rootView, id);
      if (selfcareTripTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException, even after all lookups have passed.
      return new SelfCareOngoingTripItemBinding((LinearLayout) rootView, loadingBar,
          selfcareDepartureStation, selfcareMap, selfcareOngoingTripTitle, selfcareSelectedTripView,
          selfcareSelectionIndicator, selfcareTripBike, selfcareTripDate, selfcareTripDetails,
          selfcareTripTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
