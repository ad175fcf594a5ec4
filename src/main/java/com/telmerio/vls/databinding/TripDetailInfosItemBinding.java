/*
 * Binds the two images and two text views of the trip_detail_infos_item layout, rooted at a
 * LinearLayout. inflate inflates that layout and passes the root to bind, which looks up
 * iconImageView, iconInfoImageView, titleTextView and valueTextView in that order. A view that is
 * not found stops the search and raises a NullPointerException naming it; otherwise the private
 * constructor stores all four.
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

public final class TripDetailInfosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView iconInfoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private TripDetailInfosItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ImageView iconInfoImageView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.iconInfoImageView = iconInfoImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailInfosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. The explicit addView attaches the
    // root when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.trip_detail_infos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailInfosItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one exit. If iconImageView exists but
    // iconInfoImageView does not, id still holds iconInfoImageView's ID when the message is built.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconInfoImageView;
      ImageView iconInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout, the type
      // getRoot returns.
      return new TripDetailInfosItemBinding((LinearLayout) rootView, iconImageView,
          iconInfoImageView, titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
