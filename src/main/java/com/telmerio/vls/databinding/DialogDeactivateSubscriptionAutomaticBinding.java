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

public final class DialogDeactivateSubscriptionAutomaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button okButton;

  private DialogDeactivateSubscriptionAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView labelTextView,
      @NonNull TextView messageTextView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.labelTextView = labelTextView;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeactivateSubscriptionAutomaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeactivateSubscriptionAutomaticBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so that the parent is used only for layout params; the explicit
    // addView below attaches the view.
    View root = inflater.inflate(R.layout.dialog_deactivate_subscription_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeactivateSubscriptionAutomaticBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelButton, labelTextView, messageTextView, okButton. If both
    // labelTextView and okButton are absent, the error names labelTextView, because it is checked
    // first.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null.
      return new DialogDeactivateSubscriptionAutomaticBinding((LinearLayout) rootView, cancelButton,
          labelTextView, messageTextView, okButton);
    }
    // getResourceName turns the numeric ID into its resource name (package:type/entry), so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
