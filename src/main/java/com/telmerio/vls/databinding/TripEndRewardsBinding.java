/*
 * Binds five text views and one nested LinearLayout of the trip_end_rewards layout to the fields
 * b, e, f, g, i and j. bind fills each field from a differently named resource ID, in the order
 * shown, and builds the object only when all six are found. inflate creates the layout and defers
 * to bind.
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
 * Views of the rewards block that dialog_trip_end includes as rewardsLayout.
 */
public final class TripEndRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  private TripEndRewardsBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull TextView e, @NonNull TextView f, @NonNull LinearLayout g, @NonNull TextView i,
      @NonNull TextView j) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripEndRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripEndRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_end_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripEndRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the IDs: b comes from learnMoreText, e from earnedPointsText
      // and f from earnedText. The IDs, not the field names, tell which view a field holds.
      id = R.id.learnMoreText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.earnedPointsText;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.earnedText;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // g is the only field that is not a TextView. A view with this ID of another type would fail
      // with a ClassCastException at this assignment.
      id = R.id.rewardsDetailsLayout;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // i comes from spentPointsText, and j, below, from spentText.
      id = R.id.spentPointsText;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.spentText;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      return new TripEndRewardsBinding((LinearLayout) rootView, b, e, f, g, i, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
