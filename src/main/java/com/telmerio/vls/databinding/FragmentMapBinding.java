/*
 * Binds the main map screen's view tree to typed fields for map controls, render-mode buttons,
 * trip and unlock indicators, a stop card, an alert view, a toast view and a nested binding for
 * the included map. inflate builds the tree from R.layout.fragment_map and always finishes in
 * bind. bind looks up twenty-six children by id in a fixed order, wraps the map sub-layout in its
 * own binding, and only then builds the object. Every field is final and set once, so the binding
 * reflects only the tree it was given.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmerio.vls.ljubljana.R;
import android.widget.ProgressBar;
import com.telmerio.vls.widget.ToastView;
import com.telmerio.vls.widget.alert.AlertView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns; the same object is also public as
   * mainLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * AlertView and ToastView are widgets from this project; bind assigns each one from a typed
   * lookup, so the layout must declare these classes, or the assignment throws ClassCastException.
   */
  public final AlertView alertView;

  public final LinearLayout bluetoothLayout;

  public final ProgressBar bluetoothProgressBar;

  /**
   * Not looked up by id: bind casts the root itself, so this always equals rootView.
   */
  public final ConstraintLayout mainLayout;

  public final View dimBackgroundView;

  public final ImageView filterButton;

  public final Button magicButton;

  public final RelativeLayout magicLayout;

  /**
   * The binding of the included map layout, built from the view with id mapLayout rather than
   * stored as the raw view.
   */
  public final FragmentBaseMapBinding mapLayout;

  public final MotionLayout motionLayout;

  public final LinearLayout ongoingTripCounterLayout;

  public final TextView ongoingTripCounterTextView;

  public final Button overflowButton;

  public final ImageButton renderModeBikesButton;

  public final ImageButton renderModeCargosButton;

  public final ImageButton renderModeElectricalBikesButton;

  public final ImageButton renderModeElectricalRemovableBatteryBikesButton;

  public final LinearLayout renderModeLayout;

  public final ImageButton renderModeMechanicalBikesButton;

  public final ImageButton renderModePlacesButton;

  public final ImageView selfCareButton;

  public final TextView selfcareViaFreeMinutes;

  public final CardView stopLayout;

  public final Button stopMinuteButton;

  public final ToastView toastLayout;

  public final ProgressBar unlockProgressBar;

  public final Button viaButton;

  /**
   * Private; bind is the only caller, and it passes only non-null views, with the map sub-layout
   * already bound.
   */
  private FragmentMapBinding(ConstraintLayout rootView, AlertView alertView,
      LinearLayout bluetoothLayout, ProgressBar bluetoothProgressBar,
      ConstraintLayout mainLayout, View dimBackgroundView,
      ImageView filterButton, Button magicButton,
      RelativeLayout magicLayout, FragmentBaseMapBinding mapLayout,
      MotionLayout motionLayout, LinearLayout ongoingTripCounterLayout,
      TextView ongoingTripCounterTextView, Button overflowButton,
      ImageButton renderModeBikesButton, ImageButton renderModeCargosButton,
      ImageButton renderModeElectricalBikesButton,
      ImageButton renderModeElectricalRemovableBatteryBikesButton,
      LinearLayout renderModeLayout,
      ImageButton renderModeMechanicalBikesButton,
      ImageButton renderModePlacesButton, ImageView selfCareButton,
      TextView selfcareViaFreeMinutes, CardView stopLayout,
      Button stopMinuteButton, ToastView toastLayout,
      ProgressBar unlockProgressBar, Button viaButton) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothProgressBar = bluetoothProgressBar;
    this.mainLayout = mainLayout;
    this.dimBackgroundView = dimBackgroundView;
    this.filterButton = filterButton;
    this.magicButton = magicButton;
    this.magicLayout = magicLayout;
    this.mapLayout = mapLayout;
    this.motionLayout = motionLayout;
    this.ongoingTripCounterLayout = ongoingTripCounterLayout;
    this.ongoingTripCounterTextView = ongoingTripCounterTextView;
    this.overflowButton = overflowButton;
    this.renderModeBikesButton = renderModeBikesButton;
    this.renderModeCargosButton = renderModeCargosButton;
    this.renderModeElectricalBikesButton = renderModeElectricalBikesButton;
    this.renderModeElectricalRemovableBatteryBikesButton = renderModeElectricalRemovableBatteryBikesButton;
    this.renderModeLayout = renderModeLayout;
    this.renderModeMechanicalBikesButton = renderModeMechanicalBikesButton;
    this.renderModePlacesButton = renderModePlacesButton;
    this.selfCareButton = selfCareButton;
    this.selfcareViaFreeMinutes = selfcareViaFreeMinutes;
    this.stopLayout = stopLayout;
    this.stopMinuteButton = stopMinuteButton;
    this.toastLayout = toastLayout;
    this.unlockProgressBar = unlockProgressBar;
    this.viaButton = viaButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added to it after inflation
   * and before bind looks up the children.
   */
  public static FragmentMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id, so later views are not
      // checked; fixing one missing id can expose the next one on the following run.
      id = R.id.alertView;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.bluetoothLayout;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothProgressBar;
      ProgressBar bluetoothProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothProgressBar == null) {
        break missingId;
      }

      // Taken straight from the root, between lookups: if the root is not a ConstraintLayout, this
      // throws ClassCastException after the first three lookups have already passed.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.dimBackgroundView;
      View dimBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (dimBackgroundView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.magicButton;
      Button magicButton = ViewBindings.findChildViewById(rootView, id);
      if (magicButton == null) {
        break missingId;
      }

      id = R.id.magicLayout;
      RelativeLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      // The found view is only tested for presence here; the nested bind that follows deals with
      // its children.
      id = R.id.mapLayout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises shows up
      // before motionLayout and the later views are checked.
      FragmentBaseMapBinding binding_mapLayout = FragmentBaseMapBinding.bind(mapLayout);

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.ongoingTripCounterLayout;
      LinearLayout ongoingTripCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTripCounterLayout == null) {
        break missingId;
      }

      id = R.id.ongoingTripCounterTextView;
      TextView ongoingTripCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTripCounterTextView == null) {
        break missingId;
      }

      id = R.id.overflowButton;
      Button overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.renderModeBikesButton;
      ImageButton renderModeBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModeCargosButton;
      ImageButton renderModeCargosButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeCargosButton == null) {
        break missingId;
      }

      id = R.id.renderModeElectricalBikesButton;
      ImageButton renderModeElectricalBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeElectricalBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModeElectricalRemovableBatteryBikesButton;
      ImageButton renderModeElectricalRemovableBatteryBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeElectricalRemovableBatteryBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModeLayout;
      LinearLayout renderModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (renderModeLayout == null) {
        break missingId;
      }

      id = R.id.renderModeMechanicalBikesButton;
      ImageButton renderModeMechanicalBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeMechanicalBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModePlacesButton;
      ImageButton renderModePlacesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModePlacesButton == null) {
        break missingId;
      }

      id = R.id.selfCareButton;
      ImageView selfCareButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareButton == null) {
        break missingId;
      }

      // The id uses underscores while the field name is camelCase, so a search for the field name
      // will not find this id in the layout.
      id = R.id.selfcare_via_free_minutes;
      TextView selfcareViaFreeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (selfcareViaFreeMinutes == null) {
        break missingId;
      }

      id = R.id.stopLayout;
      CardView stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.stopMinuteButton;
      Button stopMinuteButton = ViewBindings.findChildViewById(rootView, id);
      if (stopMinuteButton == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      ToastView toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.unlockProgressBar;
      ProgressBar unlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressBar == null) {
        break missingId;
      }

      // Same naming split as above: the layout id is via_button and the field is viaButton.
      id = R.id.via_button;
      Button viaButton = ViewBindings.findChildViewById(rootView, id);
      if (viaButton == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the root is passed twice, once as
      // rootView and once as mainLayout.
      return new FragmentMapBinding((ConstraintLayout) rootView, alertView, bluetoothLayout,
          bluetoothProgressBar, mainLayout, dimBackgroundView, filterButton, magicButton,
          magicLayout, binding_mapLayout, motionLayout, ongoingTripCounterLayout,
          ongoingTripCounterTextView, overflowButton, renderModeBikesButton, renderModeCargosButton,
          renderModeElectricalBikesButton, renderModeElectricalRemovableBatteryBikesButton,
          renderModeLayout, renderModeMechanicalBikesButton, renderModePlacesButton,
          selfCareButton, selfcareViaFreeMinutes, stopLayout, stopMinuteButton, toastLayout,
          unlockProgressBar, viaButton);
    }
    // id still holds the value from the failed check, so the exception names that view; for
    // example, it ends in id/via_button when the via button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers get either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
