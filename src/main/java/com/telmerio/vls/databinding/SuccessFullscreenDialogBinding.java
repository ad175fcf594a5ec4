/*
 * Wraps the success_fullscreen_dialog layout, whose root is a LinearLayout, in a typed binding.
 * Both inflate methods end in bind, which requires a messageTextView and a validateButton below
 * the root and throws a NullPointerException naming the first one that is missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessFullscreenDialogBinding implements ViewBinding {
  private final LinearLayout root;

  private SuccessFullscreenDialogBinding(LinearLayout root, TextView messageTextView,
      Button validateButton) {
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SuccessFullscreenDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuccessFullscreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root rather than parent is returned; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.success_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuccessFullscreenDialogBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Looked up only after messageTextView is found, so when both views are missing the message
      // names messageTextView.
      id = R.id.validateButton;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new SuccessFullscreenDialogBinding((LinearLayout) rootView, messageTextView,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
