/*
 * Binds the itinerary_instruction_item layout, a LinearLayout root with one image and two text
 * views, to typed fields. inflate creates the view tree and passes its root to bind. bind looks up
 * directionImageView, distanceTextView and instructionTextView in that order. It returns an
 * instance only when all three are present and otherwise throws, naming the first absent one.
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

public final class ItineraryInstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView directionImageView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView instructionTextView;

  /**
   * Private; bind supplies all three views after its null checks.
   */
  private ItineraryInstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView directionImageView, @NonNull TextView distanceTextView,
      @NonNull TextView instructionTextView) {
    this.rootView = rootView;
    this.directionImageView = directionImageView;
    this.distanceTextView = distanceTextView;
    this.instructionTextView = instructionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller is responsible for
    // adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the call, so the result is the item's own root. The attachToParent flag
    // is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itinerary_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryInstructionItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the return to the error path, with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.directionImageView;
      ImageView directionImageView = ViewBindings.findChildViewById(rootView, id);
      if (directionImageView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ItineraryInstructionItemBinding((LinearLayout) rootView, directionImageView,
          distanceTextView, instructionTextView);
    }
    // If directionImageView is missing, the text views are never searched and the message names
    // only the image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
