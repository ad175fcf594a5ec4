/*
 * Binds the self_care_join_item layout: a LinearLayout root with an ImageView, deleteItemImage,
 * and a TextView found under R.id.title. The inflate overloads load the layout and delegate to
 * bind. bind looks up deleteItemImage, then title, and either returns the holder or throws naming
 * the first absent id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SelfCareJoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteItemImage;

  @NonNull
  public final TextView title;

  /**
   * Private. bind alone constructs instances, and only after both views are found.
   */
  private SelfCareJoinItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteItemImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteItemImage = deleteItemImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCareJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCareJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attachment happens only through addView when
    // attachToParent is true, and that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.self_care_join_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCareJoinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteItemImage;
      ImageView deleteItemImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SelfCareJoinItemBinding((LinearLayout) rootView, deleteItemImage, title);
    }
    // Reached only when a view is missing. getResourceName converts the id into its resource name
    // for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
