/*
 * Binds the booking_bike_dialog_progress layout, a LinearLayout root with one ImageView and one
 * TextView. inflate builds the tree, then bind finds both children by id and either builds the
 * binding or throws naming the first one absent.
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

public final class BookingBikeDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView progressTextView;

  private BookingBikeDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageImageView, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.messageImageView = messageImageView;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout params. Attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.booking_bike_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingBikeDialogProgressBinding bind(@NonNull View rootView) {
    // id holds messageImageView's id and then progressTextView's, so after a break it tells which
    // of the two was missing.
    int id;
    missingId: {
      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new BookingBikeDialogProgressBinding((LinearLayout) rootView, messageImageView,
          progressTextView);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
