/*
 * Wraps the R.layout.station_favorite_item_delete tree, whose FrameLayout root is the only view it
 * references; no child view is looked up. inflate builds the tree and passes it to bind, which
 * checks the root and casts it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.ljubljana.R;

public final class StationFavoriteItemDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StationFavoriteItemDeleteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationFavoriteItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationFavoriteItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the FrameLayout root and not parent.
    View root = inflater.inflate(R.layout.station_favorite_item_delete, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationFavoriteItemDeleteBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this check is what rejects a null root, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new StationFavoriteItemDeleteBinding((FrameLayout) rootView);
  }
}
