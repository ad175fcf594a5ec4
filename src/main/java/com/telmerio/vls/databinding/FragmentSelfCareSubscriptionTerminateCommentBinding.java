/*
 * Binds the termination-comment layout, a LinearLayout root holding a comment input and a validate
 * button. inflate creates it, and bind checks both children, returning the holder or throwing with
 * the missing id's name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfCareSubscriptionTerminateCommentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  public final LinearLayout container;

  public final InputText commentInput;

  public final Button validateButton;

  private FragmentSelfCareSubscriptionTerminateCommentBinding(LinearLayout rootView,
      LinearLayout container, InputText commentInput, Button validateButton) {
    this.rootView = rootView;
    this.container = container;
    this.commentInput = commentInput;
    this.validateButton = validateButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfCareSubscriptionTerminateCommentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_subscription_terminate_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfCareSubscriptionTerminateCommentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root must be a LinearLayout; another type throws ClassCastException before either
      // child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.comment;
      // Checked before validateButton, so when both are missing, only the comment id is named in
      // the exception.
      InputText commentInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new FragmentSelfCareSubscriptionTerminateCommentBinding(container,
          container, commentInput, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfCareSubscriptionTerminateCommentBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }
}
