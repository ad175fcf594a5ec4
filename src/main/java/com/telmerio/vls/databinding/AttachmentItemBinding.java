/*
 * Binds the attachment_item layout, a LinearLayout root holding two ImageViews and two TextViews,
 * to typed fields. Both inflate methods end in bind, which looks up the four child IDs in order
 * and casts the root to LinearLayout only after all are found. The first missing ID raises a
 * NullPointerException naming its resource.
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

public final class AttachmentItemBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Declared and cast as an ImageView, not a Button, and looked up under the ID file_delete.
   */
  public final ImageView fileDeleteButton;

  public final ImageView imageView;

  public final TextView nameText;

  public final TextView sizeText;

  private AttachmentItemBinding(LinearLayout root, ImageView fileDeleteButton,
      ImageView imageView, TextView nameText, TextView sizeText) {
    this.root = root;
    this.fileDeleteButton = fileDeleteButton;
    this.imageView = imageView;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated item view is returned; the parent only supplies
    // LayoutParams unless attachToParent adds the view below.
    View view = inflater.inflate(R.layout.attachment_item, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static AttachmentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.file_delete;
      ImageView fileDeleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root is cast only here, after the four lookups, so a root of the wrong type fails with
      // a ClassCastException only once all children were found.
      return new AttachmentItemBinding((LinearLayout) rootView, fileDeleteButton, imageView, nameText, sizeText);
    }
    // Only reached via a break; the message carries the package:type/entry name of the missing ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static AttachmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
