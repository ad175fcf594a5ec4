package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button linkButton;

  private DialogItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView labelText, @NonNull Button linkButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_details, parent, false);
    // Attaching is manual and happens after inflation. A true flag therefore needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order is descriptionText, labelText, linkButton. id is updated before each search, so
    // after a break it names the view not found.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogItemDetailsBinding((LinearLayout) rootView, descriptionText, labelText,
          linkButton);
    }
    // Converts the numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
