/*
 * Binds the custom_map_pin layout, a FrameLayout root holding two image views and a text view.
 * inflate builds the tree, optionally attaches it to a parent and passes it to bind. bind looks up
 * the children one by one and throws a NullPointerException naming the first absent id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class CustomMapPinBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind casts to that type, throwing ClassCastException otherwise,
   * and getRoot returns it as such.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final TextView pinText;

  private CustomMapPinBinding(@NonNull FrameLayout rootView, @NonNull ImageView pinIcon,
      @NonNull ImageView pinImage, @NonNull TextView pinText) {
    this.rootView = rootView;
    this.pinIcon = pinIcon;
    this.pinImage = pinImage;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is manual, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinImage;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pinImage;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      // pinText is looked up last, so it is reported missing only when both image lookups
      // succeeded.
      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      return new CustomMapPinBinding((FrameLayout) rootView, pinIcon, pinImage, pinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
