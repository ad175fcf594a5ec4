/*
 * Inflates or wraps the fragment_self_care_amount_disagree_detail layout and exposes fourteen
 * required child views as final fields, with a ScrollView as root. Both inflate overloads hand the
 * new view to bind. bind searches for each id in turn and either builds the instance from all
 * fourteen views or throws a NullPointerException naming the first id it could not find. Callers
 * read the public fields directly, and nothing here changes them after construction.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareAmountDisagreeDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ScrollView, so an instance only exists for a ScrollView
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView arrivalStationText;

  @NonNull
  public final TextView bikeNumberText;

  /**
   * One of three Button references, with keepStationButton and submitButton; each has its own id
   * and none is optional in bind.
   */
  @NonNull
  public final Button changeStationButton;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final TextView departureStationText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button keepStationButton;

  @NonNull
  public final TextView movementRefText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tripPlanText;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference as given and
   * checks nothing, because bind passes only views it has found.
   */
  private FragmentSelfCareAmountDisagreeDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView arrivalStationText, @NonNull TextView bikeNumberText,
      @NonNull Button changeStationButton, @NonNull TextView departureDateText,
      @NonNull TextView departureStationText, @NonNull TextView departureTimeText,
      @NonNull TextView durationText, @NonNull Button keepStationButton,
      @NonNull TextView movementRefText, @NonNull TextView pointsText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull Button submitButton, @NonNull TextView tripPlanText) {
    this.rootView = rootView;
    this.arrivalStationText = arrivalStationText;
    this.bikeNumberText = bikeNumberText;
    this.changeStationButton = changeStationButton;
    this.departureDateText = departureDateText;
    this.departureStationText = departureStationText;
    this.departureTimeText = departureTimeText;
    this.durationText = durationText;
    this.keepStationButton = keepStationButton;
    this.movementRefText = movementRefText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.tripPlanText = tripPlanText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no parent supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the inflated root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_self_care_amount_disagree_detail, parent, false);
    // A true attachToParent with a null parent makes this call throw, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, which is the one reported once the labelled
    // block is left by a break.
    int id;
    missingId: {
      // The ids are checked in alphabetical order and the search stops at the first miss; with
      // both keepStationButton and priceText absent, the error names keepStationButton.
      id = R.id.arrivalStationText;
      TextView arrivalStationText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationText == null) {
        break missingId;
      }

      id = R.id.bikeNumberText;
      TextView bikeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberText == null) {
        break missingId;
      }

      id = R.id.changeStationButton;
      Button changeStationButton = ViewBindings.findChildViewById(rootView, id);
      if (changeStationButton == null) {
        break missingId;
      }

      id = R.id.departureDateText;
      TextView departureDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }

      id = R.id.departureStationText;
      TextView departureStationText = ViewBindings.findChildViewById(rootView, id);
      if (departureStationText == null) {
        break missingId;
      }

      id = R.id.departureTimeText;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.keepStationButton;
      Button keepStationButton = ViewBindings.findChildViewById(rootView, id);
      if (keepStationButton == null) {
        break missingId;
      }

      id = R.id.movementRefText;
      TextView movementRefText = ViewBindings.findChildViewById(rootView, id);
      if (movementRefText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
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

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tripPlanText;
      TextView tripPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tripPlanText == null) {
        break missingId;
      }

      // Runs only after all fourteen views are found; the cast throws ClassCastException if the
      // root is some other view type.
      return new FragmentSelfCareAmountDisagreeDetailBinding((ScrollView) rootView,
          arrivalStationText, bikeNumberText, changeStationButton, departureDateText,
          departureStationText, departureTimeText, durationText, keepStationButton, movementRefText,
          pointsText, priceText, statusText, submitButton, tripPlanText);
    }
    // The resource name of the failed id, in package:type/entry form, is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
