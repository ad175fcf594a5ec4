/*
 * Binds the price text and the earned and spent points texts of the trip_item_rewards layout.
 * TripItemBinding calls bind on the included rewards view, and inflate can create the layout on
 * its own. In both cases bind must find all three views or it throws, naming the first one absent.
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

/**
 * Price and points views that trip_item includes as rewards.
 */
public final class TripItemRewardsBinding implements ViewBinding {
  /**
   * The same view the caller passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView rewardsEarnedPointsTextView;

  @NonNull
  public final TextView rewardsSpentPointsTextView;

  private TripItemRewardsBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTextView,
      @NonNull TextView rewardsEarnedPointsTextView, @NonNull TextView rewardsSpentPointsTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.rewardsEarnedPointsTextView = rewardsEarnedPointsTextView;
    this.rewardsSpentPointsTextView = rewardsSpentPointsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching goes through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_item_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order price, earned points, spent points. When called from
    // TripItemBinding, a failure here names this layout's child ID, not rewards.
    missingId: {
      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.rewardsEarnedPointsTextView;
      TextView rewardsEarnedPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsEarnedPointsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsSpentPointsTextView;
      TextView rewardsSpentPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSpentPointsTextView == null) {
        break missingId;
      }

      // The cast needs the rewards root to be a LinearLayout, which the included view in trip_item
      // must also satisfy.
      return new TripItemRewardsBinding((LinearLayout) rootView, priceTextView,
          rewardsEarnedPointsTextView, rewardsSpentPointsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
