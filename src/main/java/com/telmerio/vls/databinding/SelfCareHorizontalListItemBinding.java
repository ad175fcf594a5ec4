/*
 * Wraps the self_care_horizontal_list_item layout, giving direct references to its ImageView
 * questionIcon and TextView questionText under a LinearLayout root. inflate loads the layout and
 * passes the root to bind. bind checks both ids in that order and either constructs the holder or
 * throws with the first missing name.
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

public final class SelfCareHorizontalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView questionText;

  /**
   * Private and reachable only through bind, after both views are confirmed non-null.
   */
  private SelfCareHorizontalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView questionIcon, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionIcon = questionIcon;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCareHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCareHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout parameters keeps inflation from attaching. addView attaches the
    // view when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.self_care_horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCareHorizontalListItemBinding bind(@NonNull View rootView) {
    int id;
    // If questionIcon is missing, the block exits there: questionText is never tested and the
    // message names questionIcon.
    missingId: {
      id = R.id.questionIcon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new SelfCareHorizontalListItemBinding((LinearLayout) rootView, questionIcon,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
