/*
 * Binds the fragment_base_map layout, a FrameLayout holding a Google Maps MapView and an
 * ImageButton. The inflate overloads build the view tree and pass its root to bind. bind fetches
 * mapView and then myLocationButton, and returns a binding only if both exist.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.telmerio.vls.ljubljana.R;

public final class FragmentBaseMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only holds the MapView reference and forwards no lifecycle calls to it, so the
   * owner of this binding has to drive the MapView's lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageButton myLocationButton;

  private FragmentBaseMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull ImageButton myLocationButton) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so the root is added to parent at most once, by
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_base_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's return type; a root of a different
      // class throws ClassCastException.
      return new FragmentBaseMapBinding((FrameLayout) rootView, mapView, myLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
