/*
 * Binds a progress layout: a LinearLayout root with a message TextView, an OK Button, an OK
 * ImageView, a ProgressBar and a progress ImageView. Callers get every view through bind, which
 * looks them up in declaration order and refuses to build the binding unless all five exist. Which
 * views are shown at a given time is left to the caller, since this class only holds references.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class OpenParkProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openParkMessageText;

  @NonNull
  public final Button openParkOkButton;

  /**
   * openParkOkImage and openParkProgressImage are two distinct ImageViews from different ids; code
   * that shows one and hides the other must not swap them.
   */
  @NonNull
  public final ImageView openParkOkImage;

  @NonNull
  public final ProgressBar openParkProgressBar;

  @NonNull
  public final ImageView openParkProgressImage;

  private OpenParkProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openParkMessageText, @NonNull Button openParkOkButton,
      @NonNull ImageView openParkOkImage, @NonNull ProgressBar openParkProgressBar,
      @NonNull ImageView openParkProgressImage) {
    this.rootView = rootView;
    this.openParkMessageText = openParkMessageText;
    this.openParkOkButton = openParkOkButton;
    this.openParkOkImage = openParkOkImage;
    this.openParkProgressBar = openParkProgressBar;
    this.openParkProgressImage = openParkProgressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenParkProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenParkProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.open_park_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenParkProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openParkMessageText;
      TextView openParkMessageText = ViewBindings.findChildViewById(rootView, id);
      if (openParkMessageText == null) {
        break missingId;
      }

      id = R.id.openParkOkButton;
      Button openParkOkButton = ViewBindings.findChildViewById(rootView, id);
      if (openParkOkButton == null) {
        break missingId;
      }

      id = R.id.openParkOkImage;
      ImageView openParkOkImage = ViewBindings.findChildViewById(rootView, id);
      if (openParkOkImage == null) {
        break missingId;
      }

      id = R.id.openParkProgressBar;
      ProgressBar openParkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (openParkProgressBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five views resolved.
      id = R.id.openParkProgressImage;
      ImageView openParkProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (openParkProgressImage == null) {
        break missingId;
      }

      return new OpenParkProgressLayoutBinding((LinearLayout) rootView, openParkMessageText,
          openParkOkButton, openParkOkImage, openParkProgressBar, openParkProgressImage);
    }
    // Turning the id into a name needs the root's Resources, so the message shows the id as
    // written in the layout file rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
