/*
 * Binds the views of the input_text layout to typed fields: the text input layout and its edit
 * text, a spinner in its container, a flag text, a read-only icon, and an action button with its
 * icon and text. inflate builds the layout and passes the new root to bind, and bind can also wrap
 * a view that is already inflated. bind requires all ten children and throws if any is absent,
 * naming the first missing id. A layout change that drops or renames one of them therefore breaks
 * every caller at bind time.
 */
package com.telmerio.cyclocity.vls.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telmerio.cyclocity.vls.core.widget.PinEnabledTextInputEditText;
import com.telmerio.vls.ljubljana.R;

/**
 * Only bind can create an instance, because the constructor is private; every field is set once
 * and never changes.
 */
public final class InputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final ImageView actionButtonIcon;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final PinEnabledTextInputEditText editText;

  @NonNull
  public final TextView flag;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView readOnlyIcon;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  private InputTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionButton,
      @NonNull ImageView actionButtonIcon, @NonNull TextView actionButtonText,
      @NonNull PinEnabledTextInputEditText editText, @NonNull TextView flag,
      @NonNull LinearLayout inputContainer, @NonNull ImageView readOnlyIcon,
      @NonNull Spinner spinner, @NonNull FrameLayout spinnerContainer,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonIcon = actionButtonIcon;
    this.actionButtonText = actionButtonText;
    this.editText = editText;
    this.flag = flag;
    this.inputContainer = inputContainer;
    this.readOnlyIcon = readOnlyIcon;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params declared on the root in the layout are not
   * applied.
   */
  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets it supply layout params while this method
   * attaches the root itself with addView; a null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of this block, so id names the
    // missing view. Lookups go in field order, so if actionButton and spinner are both absent, the
    // error names actionButton.
    missingId: {
      id = R.id.actionButton;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonIcon;
      ImageView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.actionButtonText;
      TextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.editText;
      PinEnabledTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.readOnlyIcon;
      ImageView readOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyIcon == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a LinearLayout or the cast
      // throws.
      return new InputTextBinding((LinearLayout) rootView, actionButton, actionButtonIcon,
          actionButtonText, editText, flag, inputContainer, readOnlyIcon, spinner, spinnerContainer,
          textInputLayout);
    }
    // Builds the error from the id's resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
