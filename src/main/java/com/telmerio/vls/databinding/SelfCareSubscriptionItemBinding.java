/*
 * Binds the self_care_subscription_item layout, exposing its three TextViews for end date, offer
 * name and start date under a LinearLayout root. bind checks endDateText, offerNameText and
 * startDateText in that order and stops at the first one missing, so the error names only that
 * first gap. inflate just creates the tree and hands it to bind.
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

public final class SelfCareSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView offerNameText;

  @NonNull
  public final TextView startDateText;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private SelfCareSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateText, @NonNull TextView offerNameText,
      @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.endDateText = endDateText;
    this.offerNameText = offerNameText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCareSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCareSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches the view itself. When attachToParent is true,
    // addView appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.self_care_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCareSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so control reaches the throw only when a lookup
    // came back null.
    missingId: {
      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.offerNameText;
      TextView offerNameText = ViewBindings.findChildViewById(rootView, id);
      if (offerNameText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      return new SelfCareSubscriptionItemBinding((LinearLayout) rootView, endDateText,
          offerNameText, startDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
