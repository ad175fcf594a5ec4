/*
 * Binds the guidance screen's view tree to typed fields, one per required child view, plus a
 * nested binding for the included map. inflate builds the tree from
 * R.layout.fragment_itinerary_guidance and always ends in bind, which you can also call directly
 * on an existing tree. bind looks up every child by id in a fixed order and builds the object only
 * when all of them are found. The object holds only final references, so it reflects the tree it
 * was built from and nothing more.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentItineraryGuidanceBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final TextView arrivalTimeText;

  public final ConstraintLayout bottomLayout;

  public final ImageView closeButton;

  public final TextView currentStepDistance;

  public final TextView currentStepDistanceUnit;

  public final ImageView currentStepIcon;

  public final TextView currentStepStreetName;

  public final ConstraintLayout directionLayout;

  public final TextView distanceText;

  /**
   * This is a nested binding rather than a raw view: bind finds the included map sub-layout by its
   * own id and binds it separately, and its children are reached through this object.
   */
  public final FragmentBaseMapBinding mapLayout;

  public final ImageView nextStepIcon;

  public final ConstraintLayout nextStepLayout;

  public final TextView nextStepText;

  public final TextView speed;

  public final ConstraintLayout speedLayout;

  public final LinearLayout timeLayout;

  public final TextView timeText;

  public final ImageView voiceButton;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * all fields are therefore non-null.
   */
  private FragmentItineraryGuidanceBinding(ConstraintLayout rootView,
      TextView arrivalTimeText, ConstraintLayout bottomLayout,
      ImageView closeButton, TextView currentStepDistance,
      TextView currentStepDistanceUnit, ImageView currentStepIcon,
      TextView currentStepStreetName, ConstraintLayout directionLayout,
      TextView distanceText, FragmentBaseMapBinding mapLayout,
      ImageView nextStepIcon, ConstraintLayout nextStepLayout,
      TextView nextStepText, TextView speed,
      ConstraintLayout speedLayout, LinearLayout timeLayout,
      TextView timeText, ImageView voiceButton) {
    this.rootView = rootView;
    this.arrivalTimeText = arrivalTimeText;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.currentStepDistance = currentStepDistance;
    this.currentStepDistanceUnit = currentStepDistanceUnit;
    this.currentStepIcon = currentStepIcon;
    this.currentStepStreetName = currentStepStreetName;
    this.directionLayout = directionLayout;
    this.distanceText = distanceText;
    this.mapLayout = mapLayout;
    this.nextStepIcon = nextStepIcon;
    this.nextStepLayout = nextStepLayout;
    this.nextStepText = nextStepText;
    this.speed = speed;
    this.speedLayout = speedLayout;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.voiceButton = voiceButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentItineraryGuidanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly.
   */
  public static FragmentItineraryGuidanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens in the next step, before the children are looked up.
    View root = inflater.inflate(R.layout.fragment_itinerary_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, this throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  public static FragmentItineraryGuidanceBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check fails id still holds the missing view's id, and
      // the code after the block can report it.
      id = R.id.arrival_time_text;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.currentStepDistance;
      TextView currentStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (currentStepDistance == null) {
        break missingId;
      }

      id = R.id.currentStepDistanceUnit;
      TextView currentStepDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentStepDistanceUnit == null) {
        break missingId;
      }

      id = R.id.currentStepIcon;
      ImageView currentStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStepIcon == null) {
        break missingId;
      }

      id = R.id.currentStepStreetName;
      TextView currentStepStreetName = ViewBindings.findChildViewById(rootView, id);
      if (currentStepStreetName == null) {
        break missingId;
      }

      id = R.id.directionLayout;
      ConstraintLayout directionLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // The id here differs from the field name; this view is only tested for presence and is then
      // wrapped in a binding of its own.
      id = R.id.mapLayoutItineraryGuidance;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view, and only after the nine earlier
      // lookups have succeeded.
      FragmentBaseMapBinding binding_mapLayout = FragmentBaseMapBinding.bind(mapLayout);

      id = R.id.nextStepIcon;
      ImageView nextStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextStepIcon == null) {
        break missingId;
      }

      id = R.id.nextStepLayout;
      ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepLayout == null) {
        break missingId;
      }

      id = R.id.nextStepText;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the given root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentItineraryGuidanceBinding((ConstraintLayout) rootView, arrivalTimeText,
          bottomLayout, closeButton, currentStepDistance, currentStepDistanceUnit, currentStepIcon,
          currentStepStreetName, directionLayout, distanceText, binding_mapLayout, nextStepIcon,
          nextStepLayout, nextStepText, speed, speedLayout, timeLayout, timeText, voiceButton);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry; for
    // example, it ends in id/speed when the speed text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by an exception rather than a null return, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
