/*
 * Gives typed access to the six text views of the subscription_map_item layout under its
 * LinearLayout root. Both inflate overloads build the layout and end in bind, and bind can also be
 * called on a view inflated elsewhere. bind looks each child up by ID in a fixed order and builds
 * the object only once all six are found; otherwise it throws. Because the constructor is private,
 * bind is the only path that fills the final fields.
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

public final class SubscriptionMapItemBinding implements ViewBinding {
  /**
   * getRoot returns this with the LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView subscriptionNumber;

  private SubscriptionMapItemBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull TextView offerName, @NonNull TextView startDate,
      @NonNull TextView startTime, @NonNull TextView subscriptionNumber) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endTime = endTime;
    this.offerName = offerName;
    this.startDate = startDate;
    this.startTime = startTime;
    this.subscriptionNumber = subscriptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, and
    // attachToParent is false, so no addView runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned view is the item root and not the
    // parent. Attaching is done by the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMapItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still holds the first ID that was
    // not found. If only endTime were absent, the exception would name endTime.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.offerName;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subscriptionNumber;
      TextView subscriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNumber == null) {
        break missingId;
      }

      return new SubscriptionMapItemBinding((LinearLayout) rootView, endDate, endTime, offerName,
          startDate, startTime, subscriptionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
