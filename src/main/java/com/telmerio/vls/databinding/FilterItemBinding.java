/*
 * Binds the filter_item layout, a LinearLayout row with two CheckBoxes and an ImageView, to typed
 * public fields. inflate produces the view and delegates to bind. bind resolves checkBox, icon and
 * nameCheckBox in that order and stops at the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkBox and nameCheckBox share the CheckBox type but are resolved from different ids,
   * R.id.checkBox and R.id.nameCheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox nameCheckBox;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView icon, @NonNull CheckBox nameCheckBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.nameCheckBox = nameCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. For example, a layout
    // lacking icon reports R.id.icon's name even though checkBox was found first.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameCheckBox;
      CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) rootView, checkBox, icon, nameCheckBox);
    }
    // Only reached via a break above; the thrown NullPointerException carries the resolved name of
    // the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
