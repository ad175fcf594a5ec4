/*
 * Binds the delivery_item layout, exposing a delivery icon plus name and price text views under a
 * LinearLayout root. inflate builds the tree, adds it to parent only on request, and passes it to
 * bind. bind resolves the three children in field order and throws on the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DeliveryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryName;

  /**
   * Resolved last in bind, so a missing price is reported only when icon and name were found.
   */
  @NonNull
  public final TextView deliveryPrice;

  private DeliveryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deliveryIcon,
      @NonNull TextView deliveryName, @NonNull TextView deliveryPrice) {
    this.rootView = rootView;
    this.deliveryIcon = deliveryIcon;
    this.deliveryName = deliveryName;
    this.deliveryPrice = deliveryPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root instead of parent, while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryIcon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      return new DeliveryItemBinding((LinearLayout) rootView, deliveryIcon, deliveryName,
          deliveryPrice);
    }
    // getResourceName maps the failed id to its package:type/entry name; for a missing
    // deliveryName, the message ends in id/deliveryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
