/*
 * View binding for the itinerary_infowindow layout, whose root view is itself the BubbleTextView.
 * bind does no child lookup; it checks for null and casts the root. The constructor's second
 * argument is that same root object and is not stored, so getRoot is the only accessor.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.telmerio.vls.ljubljana.R;

public final class ItineraryInfowindowBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  private ItineraryInfowindowBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView infoWindow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryInfowindowBinding bind(@NonNull View rootView) {
    // An explicit check, because no lookup here would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BubbleTextView; infoWindow and the
    // stored root are the same object.
    BubbleTextView infoWindow = (BubbleTextView) rootView;

    return new ItineraryInfowindowBinding((BubbleTextView) rootView, infoWindow);
  }
}
