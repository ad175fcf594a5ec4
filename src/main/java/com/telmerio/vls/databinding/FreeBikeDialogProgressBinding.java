/*
 * View binding for the free_bike_dialog_progress layout. It exposes the countdown row, the message
 * and description texts, two images and a progress bar as public final fields. inflate builds the
 * view tree and passes it to bind. bind looks up all seven children in a fixed order and stops at
 * the first one missing, throwing NullPointerException with its resource name. Once an instance
 * exists, every field holds a non-null view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FreeBikeDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView overflowImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to create an instance; that guarantees each argument was
   * found under the same root before it is stored.
   */
  private FreeBikeDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView messageImageView,
      @NonNull TextView messageTextView, @NonNull ImageView overflowImageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.descriptionTextView = descriptionTextView;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
    this.overflowImageView = overflowImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; with attachToParent true, the parent must be
    // non-null, and the view is added only after inflation.
    View root = inflater.inflate(R.layout.free_bike_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBikeDialogProgressBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // The lookups run in declaration order, and each sets id before searching. A break therefore
    // leaves id on the first view not found; for example, if countDownLayout exists but
    // countDownTextView does not, the message names countDownTextView and no later view is looked
    // up.
    missingId: {
      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.overflowImageView;
      ImageView overflowImageView = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FreeBikeDialogProgressBinding((LinearLayout) rootView, countDownLayout,
          countDownTextView, descriptionTextView, messageImageView, messageTextView,
          overflowImageView, progressBar);
    }
    // The int id is turned into a readable "package:type/name" resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
