/*
 * Binds the activity_trip_detail layout's views, among them a MapView, two LoadingBars, two
 * Guidelines, a RecyclerView and an included sub-layout, to typed final fields. Both inflate
 * methods inflate the layout and then call bind. bind looks up each child ID in turn, casts the
 * root partway through, and wraps the included sub-layout in its own TripDetailItemBinding by
 * handing that view to TripDetailItemBinding.bind. The binding is built only when every lookup
 * succeeds; the first missing ID raises a NullPointerException naming its resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTripDetailBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final TextView anonymousMapTV;

  public final ImageView anonymousMapView;

  public final ImageView bikeImage;

  /**
   * Same object as the private root; bind casts rootView for both.
   */
  public final CoordinatorLayout mainLayout;

  public final Guideline horizontalCenterGuideline;

  public final LinearLayout linearInfos;

  public final LoadingBar loadingBar;

  public final LoadingBar loadingBarMap;

  public final TextView numBikeTripText;

  public final RecyclerView recyclerView;

  public final ImageButton reportProblemButton;

  /**
   * Nested binding for the view found under tripDetailItemLayout; its own fields give access to
   * that sub-layout's children.
   */
  public final TripDetailItemBinding tripDetailItem;

  /**
   * The binding only holds the reference; the Maps SDK expects the owner to forward lifecycle
   * calls such as onCreate and onResume to this MapView.
   */
  public final MapView tripMap;

  public final Button tripOfferPriceButton;

  public final TextView tripStartDateText;

  public final RelativeLayout tripsDetailsLayout;

  public final Guideline verticalCenterGuideline;

  /**
   * Private; only bind calls it, with every argument already resolved and non-null.
   */
  private ActivityTripDetailBinding(CoordinatorLayout root, TextView anonymousMapTV,
      ImageView anonymousMapView, ImageView bikeImage, CoordinatorLayout mainLayout,
      Guideline horizontalCenterGuideline, LinearLayout linearInfos, LoadingBar loadingBar,
      LoadingBar loadingBarMap, TextView numBikeTripText, RecyclerView recyclerView,
      ImageButton reportProblemButton, TripDetailItemBinding tripDetailItem, MapView tripMap,
      Button tripOfferPriceButton, TextView tripStartDateText, RelativeLayout tripsDetailsLayout,
      Guideline verticalCenterGuideline) {
    this.root = root;
    this.anonymousMapTV = anonymousMapTV;
    this.anonymousMapView = anonymousMapView;
    this.bikeImage = bikeImage;
    this.mainLayout = mainLayout;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.linearInfos = linearInfos;
    this.loadingBar = loadingBar;
    this.loadingBarMap = loadingBarMap;
    this.numBikeTripText = numBikeTripText;
    this.recyclerView = recyclerView;
    this.reportProblemButton = reportProblemButton;
    this.tripDetailItem = tripDetailItem;
    this.tripMap = tripMap;
    this.tripOfferPriceButton = tripOfferPriceButton;
    this.tripStartDateText = tripStartDateText;
    this.tripsDetailsLayout = tripsDetailsLayout;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * Inflates R.layout.activity_trip_detail, letting the parent supply LayoutParams, attaches the
   * view by hand when attachToParent is true, then binds it.
   */
  public static ActivityTripDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself; with
    // attachToParent true, root must be non-null or addView throws.
    View view = inflater.inflate(R.layout.activity_trip_detail, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ActivityTripDetailBinding bind(View rootView) {
    // Tracks the ID being looked up so that, after a break, the error names the missing view.
    int id;
    missingId: {
      id = R.id.anonymousMapTV;
      TextView anonymousMapTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anonymousMapTV == null) {
        break missingId;
      }

      id = R.id.anonymousMapView;
      ImageView anonymousMapView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (anonymousMapView == null) {
        break missingId;
      }

      id = R.id.bikeImage;
      ImageView bikeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bikeImage == null) {
        break missingId;
      }

      // The root is cast here, after the first three lookups, so a root of the wrong type fails
      // with a ClassCastException only once those three views are found.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;
      // The two guideline IDs use underscores while their fields use camel case; the lookup goes
      // by the ID.
      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.linearInfos;
      LinearLayout linearInfos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearInfos == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingBarMap;
      LoadingBar loadingBarMap = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBarMap == null) {
        break missingId;
      }

      id = R.id.numBikeTripTextView;
      TextView numBikeTripText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numBikeTripText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      ImageButton reportProblemButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.tripDetailItemLayout;
      // Fetched as a plain View and checked for null here; the children of the included layout are
      // resolved by TripDetailItemBinding.bind, not by this method.
      View tripDetailItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailItemLayout == null) {
        break missingId;
      }
      // Any exception thrown inside TripDetailItemBinding.bind propagates out of this method as
      // is, bypassing the NullPointerException path below.
      TripDetailItemBinding tripDetailItem = TripDetailItemBinding.bind(tripDetailItemLayout);

      id = R.id.tripMap;
      MapView tripMap = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (tripMap == null) {
        break missingId;
      }

      id = R.id.tripOfferPriceButton;
      Button tripOfferPriceButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripOfferPriceButton == null) {
        break missingId;
      }

      id = R.id.tripStartDateTextView;
      TextView tripStartDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripStartDateText == null) {
        break missingId;
      }

      id = R.id.tripsDetailsLayout;
      RelativeLayout tripsDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.vertical_center_guideline;
      Guideline verticalCenterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeeded; root and mainLayout receive
      // the same object.
      return new ActivityTripDetailBinding((CoordinatorLayout) rootView, anonymousMapTV, anonymousMapView, bikeImage, mainLayout, horizontalCenterGuideline, linearInfos, loadingBar, loadingBarMap, numBikeTripText, recyclerView, reportProblemButton, tripDetailItem, tripMap, tripOfferPriceButton, tripStartDateText, tripsDetailsLayout, verticalCenterGuideline);
    }
    // Only reached via a break; getResourceName gives the package:type/entry name of the missing
    // ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates without a parent, leaving the root unattached for the caller to add.
   */
  public static ActivityTripDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
