/*
 * Binds the trip_item layout: four text views plus the rewards block, which is wrapped in its own
 * TripItemRewardsBinding rather than exposed as a plain view. inflate builds the layout and calls
 * bind. bind finds the views by ID in order, hands the rewards subtree to the nested binding, and
 * builds this object only when everything resolved.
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

public final class TripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView endTimeTextView;

  /**
   * Nested binding whose root is the view with ID rewards inside this layout; its own fields give
   * the price and points views.
   */
  @NonNull
  public final TripItemRewardsBinding rewards;

  @NonNull
  public final TextView startTimeTextView;

  private TripItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView durationTextView, @NonNull TextView endTimeTextView,
      @NonNull TripItemRewardsBinding rewards, @NonNull TextView startTimeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.durationTextView = durationTextView;
    this.endTimeTextView = endTimeTextView;
    this.rewards = rewards;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; addView attaches it and needs a
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.rewards;
      // The rewards root is fetched as a plain View because only its children are typed, by the
      // nested bind.
      View rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }
      // If a child of the rewards block is absent, the nested bind throws its own
      // NullPointerException naming that child, before startTimeTextView below is ever checked.
      TripItemRewardsBinding binding_rewards = TripItemRewardsBinding.bind(rewards);

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      return new TripItemBinding((LinearLayout) rootView, dateTextView, durationTextView,
          endTimeTextView, binding_rewards, startTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
