/*
 * Binds the dialog_subscribe_basket_layout layout, whose ScrollView root holds thirty child views:
 * ten LinearLayout sections, seven SwitchCompat toggles and thirteen TextViews. Callers inflate
 * through either inflate method, both of which end in bind, or call bind on an existing root. bind
 * resolves the thirty ids in sorted name order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing view. All fields are
 * final and assigned once, so a binding keeps the references of one view tree for its whole life.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogSubscribeBasketLayoutBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView, unlike most dialog bindings in this package, so getRoot hands
   * callers the scrolling container itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actualAmountTextView;

  @NonNull
  public final TextView amountTextView;

  /**
   * The badge, delivery, offer, park, payment, proof and supplement groups each combine a
   * SwitchCompat with LinearLayout and TextView fields of the same prefix. This class stores them
   * side by side and links none of them to each other.
   */
  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final SwitchCompat badgeSwitch;

  @NonNull
  public final TextView badgeTitleTextView;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final SwitchCompat deliverySwitch;

  @NonNull
  public final TextView deliveryTitleTextView;

  @NonNull
  public final LinearLayout offerDetailsLayout;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final SwitchCompat offerSwitch;

  @NonNull
  public final LinearLayout parkLayout;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final SwitchCompat parkSwitch;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final SwitchCompat paymentSwitch;

  @NonNull
  public final TextView promoCodePriceTextView;

  @NonNull
  public final LinearLayout proofLayout;

  @NonNull
  public final SwitchCompat proofSwitch;

  @NonNull
  public final TextView proofTitleTextView;

  @NonNull
  public final TextView relatedOfferTitleTextView;

  @NonNull
  public final SwitchCompat supplementSwitch;

  @NonNull
  public final TextView supplementTextView;

  @NonNull
  public final LinearLayout supplementsLayout;

  @NonNull
  public final LinearLayout ticketsNumberLayout;

  /**
   * The constructor is private, so instances come only from bind, which has found every argument
   * before this runs.
   */
  private DialogSubscribeBasketLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView actualAmountTextView, @NonNull TextView amountTextView,
      @NonNull LinearLayout badgeLayout, @NonNull SwitchCompat badgeSwitch,
      @NonNull TextView badgeTitleTextView, @NonNull LinearLayout deliveryLayout,
      @NonNull SwitchCompat deliverySwitch, @NonNull TextView deliveryTitleTextView,
      @NonNull LinearLayout offerDetailsLayout, @NonNull LinearLayout offerLayout,
      @NonNull TextView offerName, @NonNull TextView offerPrice, @NonNull SwitchCompat offerSwitch,
      @NonNull LinearLayout parkLayout, @NonNull TextView parkName,
      @NonNull SwitchCompat parkSwitch, @NonNull LinearLayout paymentDetailsLayout,
      @NonNull LinearLayout paymentLayout, @NonNull TextView paymentMethod,
      @NonNull TextView paymentMethodTitle, @NonNull SwitchCompat paymentSwitch,
      @NonNull TextView promoCodePriceTextView, @NonNull LinearLayout proofLayout,
      @NonNull SwitchCompat proofSwitch, @NonNull TextView proofTitleTextView,
      @NonNull TextView relatedOfferTitleTextView, @NonNull SwitchCompat supplementSwitch,
      @NonNull TextView supplementTextView, @NonNull LinearLayout supplementsLayout,
      @NonNull LinearLayout ticketsNumberLayout) {
    this.rootView = rootView;
    this.actualAmountTextView = actualAmountTextView;
    this.amountTextView = amountTextView;
    this.badgeLayout = badgeLayout;
    this.badgeSwitch = badgeSwitch;
    this.badgeTitleTextView = badgeTitleTextView;
    this.deliveryLayout = deliveryLayout;
    this.deliverySwitch = deliverySwitch;
    this.deliveryTitleTextView = deliveryTitleTextView;
    this.offerDetailsLayout = offerDetailsLayout;
    this.offerLayout = offerLayout;
    this.offerName = offerName;
    this.offerPrice = offerPrice;
    this.offerSwitch = offerSwitch;
    this.parkLayout = parkLayout;
    this.parkName = parkName;
    this.parkSwitch = parkSwitch;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentSwitch = paymentSwitch;
    this.promoCodePriceTextView = promoCodePriceTextView;
    this.proofLayout = proofLayout;
    this.proofSwitch = proofSwitch;
    this.proofTitleTextView = proofTitleTextView;
    this.relatedOfferTitleTextView = relatedOfferTitleTextView;
    this.supplementSwitch = supplementSwitch;
    this.supplementTextView = supplementTextView;
    this.supplementsLayout = supplementsLayout;
    this.ticketsNumberLayout = ticketsNumberLayout;
  }

  /**
   * Overrides the View-returning interface method with the narrower ScrollView type, so callers
   * need no cast to use it as a scroll container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root comes back detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. The inflater never attaches;
    // the addView below does, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscribe_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBasketLayoutBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is overwritten before each lookup. After a break it
    // therefore holds exactly the id that failed, which the code after the block reports.
    int id;
    missingId: {
      // Lookups run in sorted name order, from actualAmountTextView to ticketsNumberLayout. When
      // several ids are missing, the error names whichever comes first in this sequence.
      id = R.id.actualAmountTextView;
      TextView actualAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeSwitch;
      SwitchCompat badgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (badgeSwitch == null) {
        break missingId;
      }

      id = R.id.badgeTitleTextView;
      TextView badgeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleTextView == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliverySwitch;
      SwitchCompat deliverySwitch = ViewBindings.findChildViewById(rootView, id);
      if (deliverySwitch == null) {
        break missingId;
      }

      id = R.id.deliveryTitleTextView;
      TextView deliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      id = R.id.offerDetailsLayout;
      LinearLayout offerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerName;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offerPrice;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      // Every step has the same shape: assign id, look up the view, break on null. A single absent
      // view among the thirty is enough to stop the whole binding.
      id = R.id.offerSwitch;
      SwitchCompat offerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offerSwitch == null) {
        break missingId;
      }

      id = R.id.parkLayout;
      LinearLayout parkLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkLayout == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.parkSwitch;
      SwitchCompat parkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parkSwitch == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentSwitch;
      SwitchCompat paymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentSwitch == null) {
        break missingId;
      }

      id = R.id.promoCodePriceTextView;
      TextView promoCodePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodePriceTextView == null) {
        break missingId;
      }

      id = R.id.proofLayout;
      LinearLayout proofLayout = ViewBindings.findChildViewById(rootView, id);
      if (proofLayout == null) {
        break missingId;
      }

      id = R.id.proofSwitch;
      SwitchCompat proofSwitch = ViewBindings.findChildViewById(rootView, id);
      if (proofSwitch == null) {
        break missingId;
      }

      id = R.id.proofTitleTextView;
      TextView proofTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (proofTitleTextView == null) {
        break missingId;
      }

      id = R.id.relatedOfferTitleTextView;
      TextView relatedOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (relatedOfferTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplementSwitch;
      SwitchCompat supplementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (supplementSwitch == null) {
        break missingId;
      }

      id = R.id.supplementTextView;
      TextView supplementTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementTextView == null) {
        break missingId;
      }

      id = R.id.supplementsLayout;
      LinearLayout supplementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementsLayout == null) {
        break missingId;
      }

      // When adding a view to this binding, add a step in this block, a field, and an argument at
      // the matching position in both the constructor and the call below, since the arguments are
      // positional.
      id = R.id.ticketsNumberLayout;
      LinearLayout ticketsNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsNumberLayout == null) {
        break missingId;
      }

      // The thirty arguments are passed by position. Swapping two of the same type, such as two
      // TextViews, would still compile but point the fields at the wrong views.
      return new DialogSubscribeBasketLayoutBinding((ScrollView) rootView, actualAmountTextView,
          amountTextView, badgeLayout, badgeSwitch, badgeTitleTextView, deliveryLayout,
          deliverySwitch, deliveryTitleTextView, offerDetailsLayout, offerLayout, offerName,
          offerPrice, offerSwitch, parkLayout, parkName, parkSwitch, paymentDetailsLayout,
          paymentLayout, paymentMethod, paymentMethodTitle, paymentSwitch, promoCodePriceTextView,
          proofLayout, proofSwitch, proofTitleTextView, relatedOfferTitleTextView, supplementSwitch,
          supplementTextView, supplementsLayout, ticketsNumberLayout);
    }
    // Example: if every view through paymentSwitch is present but promoCodePriceTextView is not,
    // the twenty-second step breaks. id still holds promoCodePriceTextView, and the message names
    // it even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
