/*
 * Binds the badge_item layout: a LinearLayout root with three TextViews, a CardView and an
 * ImageView, held in public final fields. inflate creates the tree and passes it to bind. bind
 * looks up each child by its id and builds an instance only once all five are found; otherwise it
 * throws before any binding exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgePrice;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  private BadgeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView badgePrice,
      @NonNull CardView card, @NonNull TextView description, @NonNull ImageView logo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.badgePrice = badgePrice;
    this.card = card;
    this.description = description;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are resolved against it. attachToRoot
    // false leaves adding the view to addView, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.badgePrice;
      TextView badgePrice = ViewBindings.findChildViewById(rootView, id);
      if (badgePrice == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BadgeItemBinding((LinearLayout) rootView, badgePrice, card, description, logo,
          name);
    }
    // For example, if badgePrice is found but card is not, the break leaves id at R.id.card and
    // the message reports that view. getResourceName turns the int into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
