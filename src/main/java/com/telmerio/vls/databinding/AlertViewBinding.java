/*
 * Binds the alert_view layout, a LinearLayout root with a close text view, an info image, a ribbon
 * arrow image and a message text view, to typed fields. Both inflate methods end in bind, which
 * casts the root and looks up the four child IDs in order. It returns a binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AlertViewBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Same object as the private root; bind casts rootView for both.
   */
  public final LinearLayout container;

  public final TextView closeButton;

  public final ImageView infoButton;

  public final ImageView ribbonArrow;

  public final TextView messageText;

  private AlertViewBinding(LinearLayout root, LinearLayout container, TextView closeButton,
      ImageView infoButton, ImageView ribbonArrow, TextView messageText) {
    this.root = root;
    this.container = container;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.ribbonArrow = ribbonArrow;
    this.messageText = messageText;
  }

  public static AlertViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back rather than the parent; with
    // attachToParent true, root must be non-null.
    View view = inflater.inflate(R.layout.alert_view, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static AlertViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException straight away.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.closeButton;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.ribbonArrow;
      ImageView ribbonArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ribbonArrow == null) {
        break missingId;
      }

      // The messageText field is found under the ID textView, so renaming that ID in the layout
      // breaks this lookup.
      id = R.id.textView;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AlertViewBinding((LinearLayout) rootView, container, closeButton, infoButton, ribbonArrow, messageText);
    }
    // Only reached via a break; id then holds the first ID whose view was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static AlertViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
