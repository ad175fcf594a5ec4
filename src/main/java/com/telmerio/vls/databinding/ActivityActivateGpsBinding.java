/*
 * Binds the GPS activation layout, exposing its activate button and skip text. inflate builds the
 * view tree and passes the root to bind. bind resolves both children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class ActivityActivateGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final TextView skipText;

  private ActivityActivateGpsBinding(@NonNull LinearLayout rootView, @NonNull Button activateButton,
      @NonNull TextView skipText) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens separately, so root stays
    // the inflated view.
    View root = inflater.inflate(R.layout.activity_activate_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateGpsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that on a break it names the view that was not found. If
    // activateButton is found but skipText is not, the message names skipText.
    missingId: {
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityActivateGpsBinding((LinearLayout) rootView, activateButton, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
