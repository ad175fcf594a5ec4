/*
 * Wraps a view hierarchy inflated from the subscribe_basket_layout resource in a typed binding
 * whose getRoot returns the layout's root LinearLayout. Both inflate methods end in bind, and a
 * view that is already inflated can also be passed to bind directly. bind looks up forty required
 * descendant views by ID in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first absent resource. The binding's only
 * state is the root view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root, and the private
 * constructor means instances come only from bind.
 */
public final class SubscribeBasketLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Private, so a binding exists only after bind has found every required view; of these
   * arguments, only root is kept in a field.
   */
  private SubscribeBasketLayoutBinding(LinearLayout root,
      CheckBox badgeCheckBox, LinearLayout badgeDetailsLayout,
      LinearLayout badgeLayout, TextView badgeTextView,
      TextView badgeTitleTextView, CheckBox deliveryCheckBox,
      LinearLayout deliveryDetailsLayout, LinearLayout deliveryLayout,
      TextView deliveryTextView, TextView deliveryTitleTextView,
      CheckBox offerCheckBox, LinearLayout offerDetailsLayout,
      LinearLayout offerLayout, TextView offerPriceTextView,
      TextView offerTextView, TextView offerTitleTextView,
      CheckBox parkCheckBox, LinearLayout parkDetailsLayout,
      LinearLayout parkLayout, TextView parkTextView, TextView parkTitleTextView,
      CheckBox paymentCheckBox, LinearLayout paymentDetailsLayout,
      LinearLayout paymentLayout, TextView paymentSubtitleTextView,
      TextView paymentTextView, TextView paymentTitleTextView,
      TextView priceOtherDetails, TextView promoCodePriceTextView,
      CheckBox proofCheckBox, LinearLayout proofDetailsLayout,
      LinearLayout proofLayout, TextView proofTextView,
      TextView proofTitleTextView, TextView relatedOfferTitleTextView,
      CheckBox supplementsCheckBox, LinearLayout supplementsDetailsLayout,
      LinearLayout supplementsLayout, TextView supplementsSubtitleTextView,
      TextView supplementsTitleTextView) {
    this.root = root;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use LinearLayout methods on
   * the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  public static SubscribeBasketLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  public static SubscribeBasketLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build the root's
    // layout params and returns the layout's own root rather than parent, which is the view bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.subscribe_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is absent the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  public static SubscribeBasketLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the ID that failed. For
    // example, if badgeCheckBox and badgeDetailsLayout are found but badgeLayout is not, the break
    // at that check leaves id equal to R.id.badgeLayout.
    missingId: {
      id = R.id.badgeCheckBox;
      // findChildViewById returns null when no descendant of rootView carries this ID; if a view
      // with the ID exists but is of another class, the cast throws ClassCastException instead of
      // reaching the null check.
      CheckBox badgeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (badgeCheckBox == null) {
        break missingId;
      }

      id = R.id.badgeDetailsLayout;
      LinearLayout badgeDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.badgeTitleTextView;
      TextView badgeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleTextView == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the ID names, and that order decides which ID
      // the exception reports when several views are missing.
      id = R.id.deliveryCheckBox;
      CheckBox deliveryCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheckBox == null) {
        break missingId;
      }

      id = R.id.deliveryDetailsLayout;
      LinearLayout deliveryDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTitleTextView;
      TextView deliveryTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      // The offer group has six required views, one more than the badge, delivery and park groups,
      // because it adds offerPriceTextView.
      id = R.id.offerCheckBox;
      CheckBox offerCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (offerCheckBox == null) {
        break missingId;
      }

      id = R.id.offerDetailsLayout;
      LinearLayout offerDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerPriceTextView;
      TextView offerPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTextView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      id = R.id.parkCheckBox;
      CheckBox parkCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (parkCheckBox == null) {
        break missingId;
      }

      id = R.id.parkDetailsLayout;
      LinearLayout parkDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkDetailsLayout == null) {
        break missingId;
      }

      id = R.id.parkLayout;
      LinearLayout parkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkLayout == null) {
        break missingId;
      }

      id = R.id.parkTextView;
      TextView parkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkTextView == null) {
        break missingId;
      }

      id = R.id.parkTitleTextView;
      TextView parkTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkTitleTextView == null) {
        break missingId;
      }

      // The payment group also has six required views, with paymentSubtitleTextView sorted before
      // paymentTextView; removing any one of them from the layout makes bind throw.
      id = R.id.paymentCheckBox;
      CheckBox paymentCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckBox == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentSubtitleTextView;
      TextView paymentSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      TextView paymentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.paymentTitleTextView;
      TextView paymentTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      // priceOtherDetails and promoCodePriceTextView sit outside any named group but are just as
      // required: a null here also ends the block.
      id = R.id.priceOtherDetails;
      TextView priceOtherDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceOtherDetails == null) {
        break missingId;
      }

      id = R.id.promoCodePriceTextView;
      TextView promoCodePriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodePriceTextView == null) {
        break missingId;
      }

      id = R.id.proofCheckBox;
      CheckBox proofCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (proofCheckBox == null) {
        break missingId;
      }

      id = R.id.proofDetailsLayout;
      LinearLayout proofDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proofDetailsLayout == null) {
        break missingId;
      }

      id = R.id.proofLayout;
      LinearLayout proofLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proofLayout == null) {
        break missingId;
      }

      id = R.id.proofTextView;
      TextView proofTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proofTextView == null) {
        break missingId;
      }

      id = R.id.proofTitleTextView;
      TextView proofTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proofTitleTextView == null) {
        break missingId;
      }

      // This is a single required title view; like every other lookup, its absence is reported by
      // its resource name.
      id = R.id.relatedOfferTitleTextView;
      TextView relatedOfferTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedOfferTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplementsCheckBox;
      CheckBox supplementsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (supplementsCheckBox == null) {
        break missingId;
      }

      id = R.id.supplementsDetailsLayout;
      LinearLayout supplementsDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supplementsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.supplementsLayout;
      LinearLayout supplementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supplementsLayout == null) {
        break missingId;
      }

      id = R.id.supplementsSubtitleTextView;
      TextView supplementsSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supplementsSubtitleTextView == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only supplementsTitleTextView still runs all
      // thirty-nine earlier lookups before failing.
      id = R.id.supplementsTitleTextView;
      TextView supplementsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supplementsTitleTextView == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded, so every argument is non-null. The cast
      // throws ClassCastException if the root of the layout is not a LinearLayout.
      return new SubscribeBasketLayoutBinding((LinearLayout) rootView, badgeCheckBox,
          badgeDetailsLayout, badgeLayout, badgeTextView, badgeTitleTextView, deliveryCheckBox,
          deliveryDetailsLayout, deliveryLayout, deliveryTextView, deliveryTitleTextView,
          offerCheckBox, offerDetailsLayout, offerLayout, offerPriceTextView, offerTextView,
          offerTitleTextView, parkCheckBox, parkDetailsLayout, parkLayout, parkTextView,
          parkTitleTextView, paymentCheckBox, paymentDetailsLayout, paymentLayout,
          paymentSubtitleTextView, paymentTextView, paymentTitleTextView, priceOtherDetails,
          promoCodePriceTextView, proofCheckBox, proofDetailsLayout, proofLayout, proofTextView,
          proofTitleTextView, relatedOfferTitleTextView, supplementsCheckBox,
          supplementsDetailsLayout, supplementsLayout, supplementsSubtitleTextView,
          supplementsTitleTextView);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // form, ending for example in id/badgeLayout, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
