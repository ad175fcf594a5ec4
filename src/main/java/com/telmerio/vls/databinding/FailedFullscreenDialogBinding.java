/*
 * Binds the failed_fullscreen_dialog layout: a LinearLayout root holding a close Button and a
 * message TextView. Both inflate overloads inflate without attaching, add the root to the parent
 * only on request, then hand it to bind. bind looks up the two views in order and returns a
 * binding, or throws a NullPointerException naming the first id not found.
 */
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

public final class FailedFullscreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView messageTextView;

  private FailedFullscreenDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedFullscreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedFullscreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout
    // parameters without adding it; addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.failed_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedFullscreenDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new FailedFullscreenDialogBinding((LinearLayout) rootView, closeButton,
          messageTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing messageTextView is reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
