/*
 * Provides typed access to the stolen-bike self-care form: a LinearLayout root containing title
 * and description texts, a card, an editable LinearLayout, a theft-type spinner, a description
 * input, and cancel and next buttons. inflate creates the tree and bind resolves all eight
 * children. bind returns the holder only if each child exists, and otherwise throws with the first
 * missing id's name. Callers reach the views through the final public fields.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfcareStolenBikeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind supplies the cast root for both.
   */
  public final LinearLayout container;

  public final Button cancelButton;

  public final LinearLayout editableLayout;

  public final Button nextButton;

  public final TextView descriptionText;

  public final TextView titleText;

  public final CardView cardView;

  public final InputText selfcareDescriptionEditText;

  public final AppCompatSpinner theftTypeSpinner;

  private FragmentSelfcareStolenBikeBinding(LinearLayout rootView, LinearLayout container,
      Button cancelButton, LinearLayout editableLayout, Button nextButton, TextView descriptionText,
      TextView titleText, CardView cardView, InputText selfcareDescriptionEditText,
      AppCompatSpinner theftTypeSpinner) {
    this.rootView = rootView;
    this.container = container;
    this.cancelButton = cancelButton;
    this.editableLayout = editableLayout;
    this.nextButton = nextButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.cardView = cardView;
    this.selfcareDescriptionEditText = selfcareDescriptionEditText;
    this.theftTypeSpinner = theftTypeSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfcareStolenBikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only guides layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_selfcare_stolen_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfcareStolenBikeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      // Field names differ from the ids, e.g. cancelButton is found under
      // cancelSelfcareStolenBikeButton, and error messages use the id names.
      id = R.id.cancelSelfcareStolenBikeButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_editable;
      LinearLayout editableLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.nextSelfcareStolenBikeButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.selfcare_card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.selfcare_description_edit_text;
      InputText selfcareDescriptionEditText = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (selfcareDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.selfcare_thef_type_spinner;
      // A view with this id that is not an AppCompatSpinner throws ClassCastException rather than
      // the missing-view exception.
      AppCompatSpinner theftTypeSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (theftTypeSpinner == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, so no field of the holder is null.
      return new FragmentSelfcareStolenBikeBinding(container, container, cancelButton,
          editableLayout, nextButton, descriptionText, titleText, cardView, selfcareDescriptionEditText,
          theftTypeSpinner);
    }
    // E.g. if layout_editable is missing, id still holds R.id.layout_editable here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfcareStolenBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
