/*
 * Wraps the dialog_booking_rewards layout and exposes its root LinearLayout plus its cancel and
 * reserve buttons as typed, non-null fields. Both inflate overloads end in bind. Callers can also
 * pass an already inflated view straight to bind. bind looks up each child by ID and fails on the
 * first one it cannot find, so a built instance always holds every view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogBookingRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button reserveButton;

  private DialogBookingRewardsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button reserveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reserveButton = reserveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed but attachment stays off, so the inflater can build the root's layout
    // params from that parent. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_booking_rewards, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, a layout that has cancelButton but lacks reserveButton reports reserveButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reserveButton;
      Button reserveButton = ViewBindings.findChildViewById(rootView, id);
      if (reserveButton == null) {
        break missingId;
      }

      return new DialogBookingRewardsBinding((LinearLayout) rootView, cancelButton, reserveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
