/*
 * Binds activity_shop to a ViewBinding with its LinearLayout root and six required children: two
 * LinearLayouts, a RecyclerView and three TextViews. bind looks them up by id below the root in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
 * Every inflate path ends in bind, so a returned binding has all six children.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final RecyclerView businessHoursList;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopDescription;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final LinearLayout vldLayout;

  /**
   * Three parameters are TextViews and two are LinearLayouts, so callers must keep the order or
   * views will be silently swapped.
   */
  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout batteryLayout,
      @NonNull RecyclerView businessHoursList, @NonNull TextView shopAddress,
      @NonNull TextView shopDescription, @NonNull TextView shopName,
      @NonNull LinearLayout vldLayout) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.businessHoursList = businessHoursList;
    this.shopAddress = shopAddress;
    this.shopDescription = shopDescription;
    this.shopName = shopName;
    this.vldLayout = vldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and actual attachment is left to the flag check
    // below.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The order is batteryLayout, businessHoursList, shopAddress, shopDescription, shopName,
      // vldLayout. A layout missing shopName and vldLayout reports only shopName.
      id = R.id.batteryLayout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.businessHoursList;
      RecyclerView businessHoursList = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursList == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopDescription;
      TextView shopDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDescription == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.vldLayout;
      LinearLayout vldLayout = ViewBindings.findChildViewById(rootView, id);
      if (vldLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: batteryLayout, businessHoursList, the three
      // shop TextViews, then vldLayout.
      return new ActivityShopBinding((LinearLayout) rootView, batteryLayout, businessHoursList,
          shopAddress, shopDescription, shopName, vldLayout);
    }
    // The missing id is resolved to its full resource name to build the message "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
