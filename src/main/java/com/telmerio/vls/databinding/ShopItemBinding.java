/*
 * Binds the shop_item layout: a LinearLayout root holding a shopCheck CheckBox, a shopContainer
 * LinearLayout and a shopDetails TextView. bind resolves the three in that order and builds the
 * binding only when all exist; otherwise it throws, naming the first missing one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shopCheck;

  @NonNull
  public final LinearLayout shopContainer;

  @NonNull
  public final TextView shopDetails;

  private ShopItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox shopCheck,
      @NonNull LinearLayout shopContainer, @NonNull TextView shopDetails) {
    this.rootView = rootView;
    this.shopCheck = shopCheck;
    this.shopContainer = shopContainer;
    this.shopDetails = shopDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters. attachToParent true then
    // adds the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    int id;
    // If shopContainer is missing, shopCheck is found and id is set to R.id.shopContainer. The
    // break then skips the shopDetails lookup and the return, and the thrown message carries the
    // shopContainer resource name.
    missingId: {
      id = R.id.shopCheck;
      CheckBox shopCheck = ViewBindings.findChildViewById(rootView, id);
      if (shopCheck == null) {
        break missingId;
      }

      id = R.id.shopContainer;
      LinearLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.shopDetails;
      TextView shopDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ShopItemBinding((LinearLayout) rootView, shopCheck, shopContainer, shopDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
