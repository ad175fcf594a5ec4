/*
 * Binds the views of the dialog_container layout to typed fields, so callers reach the dialog's
 * title, message, content frame, action buttons, close view and do-not-ask-again check box without
 * looking them up. inflate builds the layout and hands its new root to bind, and bind can also be
 * called on a view that is already inflated. bind looks up all nine children by id and builds the
 * binding only when every one is found; otherwise it throws and names the first id it could not
 * find.
 */
package com.telmerio.cyclocity.vls.core.databinding;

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

/**
 * The constructor is private, so every instance comes through bind and holds views that were all
 * found.
 */
public final class DialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogActions;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final ScrollView dialogMessage;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final Button dialogNegative;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CheckBox doNotAskAgainCheckBox;

  private DialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogActions, @NonNull TextView dialogClose,
      @NonNull FrameLayout dialogContent, @NonNull ScrollView dialogMessage,
      @NonNull TextView dialogMessageText, @NonNull Button dialogNegative,
      @NonNull Button dialogPositive, @NonNull TextView dialogTitle,
      @NonNull CheckBox doNotAskAgainCheckBox) {
    this.rootView = rootView;
    this.dialogActions = dialogActions;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogMessage = dialogMessage;
    this.dialogMessageText = dialogMessageText;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.dialogTitle = dialogTitle;
    this.doNotAskAgainCheckBox = doNotAskAgainCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so it can still give the root its layout params,
   * and attaching is then done here with addView; as a result, attachToParent true with a null
   * parent ends in a NullPointerException.
   */
  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when one returns null and breaks out of this block, id
    // still names the missing view. Lookups run in field order, so if dialogClose and dialogTitle
    // are both absent, the message names dialogClose.
    missingId: {
      id = R.id.dialogActions;
      LinearLayout dialogActions = ViewBindings.findChildViewById(rootView, id);
      if (dialogActions == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      ScrollView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialogNegative;
      Button dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialogPositive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.doNotAskAgainCheckBox;
      CheckBox doNotAskAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskAgainCheckBox == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogContainerBinding((LinearLayout) rootView, dialogActions, dialogClose,
          dialogContent, dialogMessage, dialogMessageText, dialogNegative, dialogPositive,
          dialogTitle, doNotAskAgainCheckBox);
    }
    // The numeric id is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
