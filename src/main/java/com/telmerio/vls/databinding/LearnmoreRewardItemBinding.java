/*
 * Wraps an inflated reward item layout that has a LinearLayout root and holds typed references to
 * its two TextViews. Both inflate overloads end in bind, which looks up each child by id and
 * throws if one is absent, so a returned binding always has both fields set.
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

public final class LearnmoreRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardDescriptionTextView;

  @NonNull
  public final TextView rewardPtsTextView;

  private LearnmoreRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardDescriptionTextView, @NonNull TextView rewardPtsTextView) {
    this.rootView = rootView;
    this.rewardDescriptionTextView = rewardDescriptionTextView;
    this.rewardPtsTextView = rewardPtsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnmoreRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, no LayoutParams are generated for the root, so
    // whatever container later adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnmoreRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.learnmore_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnmoreRewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardDescriptionTextView;
      TextView rewardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.rewardPtsTextView;
      TextView rewardPtsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardPtsTextView == null) {
        break missingId;
      }

      return new LearnmoreRewardItemBinding((LinearLayout) rootView, rewardDescriptionTextView,
          rewardPtsTextView);
    }
    // id still holds the last id tried, so a layout lacking rewardPtsTextView reports that id's
    // full resource name, not the description view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
