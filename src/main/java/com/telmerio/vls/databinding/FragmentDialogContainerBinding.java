/*
 * Binds the fragment_dialog_container layout. Its LinearLayout root holds a title, a message, a
 * ScrollView, a FrameLayout for body content, a close TextView, a do-not-ask-again CheckBox, a
 * LinearLayout named leftButton and two Buttons. inflate routes the inflated root into bind, which
 * resolves the nine views in alphabetical order. bind then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bodyContainer is a FrameLayout that callers can fill with any content; bodyText is a separate
   * ScrollView under its own id.
   */
  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final ScrollView bodyText;

  @NonNull
  public final TextView close;

  @NonNull
  public final CheckBox doNotAskAgainCheckBox;

  /**
   * leftButton is a LinearLayout, not a Button; code treating it as a button must use the generic
   * View API such as click listeners.
   */
  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final TextView messageText;

  /**
   * negativeButton and positionButton are both plain Buttons under separate ids; this binding
   * attaches no listeners to either, leaving their behaviour to the caller.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positionButton;

  @NonNull
  public final TextView titleText;

  private FragmentDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bodyContainer, @NonNull ScrollView bodyText, @NonNull TextView close,
      @NonNull CheckBox doNotAskAgainCheckBox, @NonNull LinearLayout leftButton,
      @NonNull TextView messageText, @NonNull Button negativeButton, @NonNull Button positionButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.bodyText = bodyText;
    this.close = close;
    this.doNotAskAgainCheckBox = doNotAskAgainCheckBox;
    this.leftButton = leftButton;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout parameters; the root joins the
    // parent solely through addView when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, a layout missing both close and titleText reports
    // close, since id still holds R.id.close when the block is left.
    missingId: {
      id = R.id.bodyContainer;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      ScrollView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.doNotAskAgainCheckBox;
      CheckBox doNotAskAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.leftButton;
      LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positionButton;
      Button positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot; any other class fails this cast with
      // ClassCastException.
      return new FragmentDialogContainerBinding((LinearLayout) rootView, bodyContainer, bodyText,
          close, doNotAskAgainCheckBox, leftButton, messageText, negativeButton, positionButton,
          titleText);
    }
    // Only reached through a break; getResourceName resolves the stored id, so the exception text
    // names the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
