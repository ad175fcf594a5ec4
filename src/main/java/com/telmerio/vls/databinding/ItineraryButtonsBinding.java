/*
 * Binds the itinerary_buttons layout, a LinearLayout root with a ProgressBar and a text view, to
 * typed fields. Inflation goes through inflate, which calls bind. bind checks loadingIndicator and
 * then tvMyLocation, and fails on the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

/**
 * Views of the buttons block that fragment_itinerary includes as llButtons.
 */
public final class ItineraryButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView tvMyLocation;

  /**
   * Called only from bind, after both views were found.
   */
  private ItineraryButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView tvMyLocation) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.tvMyLocation = tvMyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's own view. Attachment is
    // done by addView only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.itinerary_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, keeping its id for the message.
    missingId: {
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvMyLocation;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItineraryButtonsBinding((LinearLayout) rootView, loadingIndicator, tvMyLocation);
    }
    // Resolves the id to its resource name, in package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
