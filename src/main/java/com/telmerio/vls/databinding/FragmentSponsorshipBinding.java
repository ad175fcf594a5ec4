/*
 * Binds the sponsorship form: a ScrollView root holding title, subtitle and description texts, an
 * email input and a validate button. inflate creates the tree and passes it to bind. bind resolves
 * the five children in order and returns the holder, or throws naming the first id not found.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSponsorshipBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Same ScrollView as rootView, exposed under a public name.
   */
  public final ScrollView container;

  public final InputText emailInput;

  public final TextView descriptionText;

  public final TextView subTitleText;

  public final TextView titleText;

  public final Button validateButton;

  private FragmentSponsorshipBinding(ScrollView rootView, ScrollView container,
      InputText emailInput, TextView descriptionText, TextView subTitleText, TextView titleText,
      Button validateButton) {
    this.rootView = rootView;
    this.container = container;
    this.emailInput = emailInput;
    this.descriptionText = descriptionText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.validateButton = validateButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSponsorshipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the branch below calls addView
    // on it.
    View root = inflater.inflate(R.layout.fragment_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSponsorshipBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Another root type throws ClassCastException here, before emailInput is looked up.
      ScrollView container = (ScrollView) rootView;

      // emailInput is the first lookup, so if it is absent, any later missing id goes unreported
      // in the message.
      id = R.id.emailInput;
      InputText emailInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.sponsorshipDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.sponsorshipSubTitle;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.sponsorshipTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new FragmentSponsorshipBinding(container, container, emailInput,
          descriptionText, subTitleText, titleText, validateButton);
    }
    // For a missing validateButton, id still holds R.id.validateButton here and the message ends
    // with id/validateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSponsorshipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
