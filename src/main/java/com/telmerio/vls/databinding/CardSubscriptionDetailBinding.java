/*
 * Binds the card_subscription_detail layout: a LinearLayout root with seven TextViews exposed as
 * public final fields. inflate creates the tree, and bind looks up the seven ids in a fixed order.
 * bind returns a binding only when all seven exist; otherwise it throws with the name of the first
 * missing id. Every field is a TextView, so the lookup types alone cannot catch two ids being
 * mixed up.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class CardSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView renewalStatus;

  @NonNull
  public final TextView subscriptionNumber;

  @NonNull
  public final TextView supportName;

  @NonNull
  public final TextView validityDates;

  /**
   * All seven text parameters share one type, so this order must match the call in bind. Otherwise
   * views land in the wrong fields with no compile error.
   */
  private CardSubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull TextView footer, @NonNull TextView priceValue, @NonNull TextView renewalStatus,
      @NonNull TextView subscriptionNumber, @NonNull TextView supportName,
      @NonNull TextView validityDates) {
    this.rootView = rootView;
    this.caption = caption;
    this.footer = footer;
    this.priceValue = priceValue;
    this.renewalStatus = renewalStatus;
    this.subscriptionNumber = subscriptionNumber;
    this.supportName = supportName;
    this.validityDates = validityDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asks. The parent is used for layout params, and
    // addView attaches the root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSubscriptionDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being searched so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.renewalStatus;
      TextView renewalStatus = ViewBindings.findChildViewById(rootView, id);
      if (renewalStatus == null) {
        break missingId;
      }

      id = R.id.subscriptionNumber;
      TextView subscriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNumber == null) {
        break missingId;
      }

      id = R.id.supportName;
      TextView supportName = ViewBindings.findChildViewById(rootView, id);
      if (supportName == null) {
        break missingId;
      }

      id = R.id.validityDates;
      TextView validityDates = ViewBindings.findChildViewById(rootView, id);
      if (validityDates == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned views.
      return new CardSubscriptionDetailBinding((LinearLayout) rootView, caption, footer, priceValue,
          renewalStatus, subscriptionNumber, supportName, validityDates);
    }
    // Example: with caption, footer and priceValue found but renewalStatus absent, id stays
    // R.id.renewalStatus, and subscriptionNumber, supportName and validityDates are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
