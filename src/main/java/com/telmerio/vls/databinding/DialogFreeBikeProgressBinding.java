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

public final class DialogFreeBikeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTextView;

  private DialogFreeBikeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countdownLayout, @NonNull TextView countdownTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView messageImageView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownTextView = countdownTextView;
    this.descriptionTextView = descriptionTextView;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeBikeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeBikeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is a separate step.
    View root = inflater.inflate(R.layout.dialog_free_bike_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeBikeProgressBinding bind(@NonNull View rootView) {
    int id;
    // The order is countdownLayout, countdownTextView, descriptionTextView, messageImageView,
    // messageTextView. The first null breaks out with id still set to that view's ID, so a layout
    // lacking only messageImageView reports messageImageView.
    missingId: {
      id = R.id.countdownLayout;
      // The lookup is typed by the assignment target, so countdownLayout must be a LinearLayout in
      // the layout file.
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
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

      // Reached only when all five lookups succeeded. The root itself must be a LinearLayout for
      // this cast.
      return new DialogFreeBikeProgressBinding((LinearLayout) rootView, countdownLayout,
          countdownTextView, descriptionTextView, messageImageView, messageTextView);
    }
    // The numeric ID is turned into its resource name so that the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
