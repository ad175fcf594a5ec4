/*
 * Binds the R.layout.subscribe_badge_step tree: a LinearLayout root holding the BadgePickerView
 * badgePicker and the TextView subtitle. The inflate overloads create the tree and hand it to
 * bind. bind finds badgePicker, then subtitle, and builds the binding, and it can also take a root
 * that was inflated elsewhere.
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

import com.telmerio.vls.app.subscribe.step.badge.BadgePickerView;
import com.telmerio.vls.ljubljana.R;

public final class SubscribeBadgeStepBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgePickerView badgePicker;

  @NonNull
  public final TextView subtitle;

  private SubscribeBadgeStepBinding(@NonNull LinearLayout rootView,
      @NonNull BadgePickerView badgePicker, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.badgePicker = badgePicker;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBadgeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBadgeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the step root.
    View root = inflater.inflate(R.layout.subscribe_badge_step, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBadgeStepBinding bind(@NonNull View rootView) {
    int id;
    // badgePicker is looked up before subtitle, so if neither is present the exception names
    // badgePicker.
    missingId: {
      id = R.id.badgePicker;
      // A view under R.id.badgePicker of any class other than BadgePickerView makes this
      // assignment throw ClassCastException.
      BadgePickerView badgePicker = ViewBindings.findChildViewById(rootView, id);
      if (badgePicker == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SubscribeBadgeStepBinding((LinearLayout) rootView, badgePicker, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
