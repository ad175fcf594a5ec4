/*
 * Binds the R.layout.statistics_button_item tree: a LinearLayout root with two ImageViews, icon
 * and infoImageView, and three TextViews, title, unit and value. The inflate overloads create the
 * tree and hand it to bind, which looks up all five views and builds the binding. bind also
 * accepts a root that has already been inflated. Any single missing view makes bind throw, so ids
 * in the layout and here must match.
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

public final class StatisticsButtonItemBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * The title, unit and value parameters are all TextViews, so swapping them compiles but crosses
   * the bound views; bind passes them in this order.
   */
  private StatisticsButtonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView infoImageView, @NonNull TextView title, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoImageView = infoImageView;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the button item's root, which is what bind needs.
    View root = inflater.inflate(R.layout.statistics_button_item, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in alphabetical order of name and the first absent one ends the search;
    // for example, if unit and value are both missing, the message names unit.
    missingId: {
      id = R.id.icon;
      // The declared type fixes the cast, so a non-ImageView under R.id.icon throws
      // ClassCastException rather than the missing-view exception.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new StatisticsButtonItemBinding((LinearLayout) rootView, icon, infoImageView, title,
          unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
