/*
 * Wraps the self-care subscription detail layout so callers get typed references to its root frame
 * and eight child views without looking each one up. The inflate overloads create the view tree
 * and hand it to bind. bind resolves every required child once and either builds the holder or
 * throws, naming the first id it could not find. The holder keeps nothing but these final
 * references, so it belongs to one inflated tree and is reused for as long as that tree lives.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.utils.CardSubscriptionDetail;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfCareSubscriptionDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under a public name, because bind passes the cast root into
   * both constructor slots.
   */
  public final FrameLayout container;

  public final CardSubscriptionDetail subscriptionDetail;

  public final LinearLayout customFooter;

  public final TextView description;

  public final TextView errorText;

  public final LinearLayout headerLayout;

  public final TextView questionText;

  public final Button subscriptionButton;

  public final TextView titleText;

  private FragmentSelfCareSubscriptionDetailBinding(FrameLayout rootView, FrameLayout container,
      CardSubscriptionDetail subscriptionDetail, LinearLayout customFooter, TextView description,
      TextView errorText, LinearLayout headerLayout, TextView questionText,
      Button subscriptionButton, TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.subscriptionDetail = subscriptionDetail;
    this.customFooter = customFooter;
    this.description = description;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.questionText = questionText;
    this.subscriptionButton = subscriptionButton;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfCareSubscriptionDetailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by the explicit branch below, so when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_self_care_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfCareSubscriptionDetailBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself must be a FrameLayout; any other root type fails here with
      // ClassCastException before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.cardSubscriptionDetail;
      // Lookups run in a fixed order and stop at the first null, so if both customFooter and title
      // are absent, the customFooter check breaks first and only that id is reported.
      CardSubscriptionDetail subscriptionDetail = (CardSubscriptionDetail) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetail == null) {
        break missingId;
      }

      id = R.id.customFooter;
      LinearLayout customFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customFooter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      Button subscriptionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentSelfCareSubscriptionDetailBinding(container, container,
          subscriptionDetail, customFooter, description, errorText, headerLayout, questionText,
          subscriptionButton, titleText);
    }
    // Reached only through a break, with id still holding the last assigned value, e.g.
    // R.id.customFooter, which getResourceName turns into a name of the form
    // package:id/customFooter for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfCareSubscriptionDetailBinding inflate(LayoutInflater inflater) {
    // Null parent with attachToParent false, so the addView branch is skipped and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }
}
