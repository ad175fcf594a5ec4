/*
 * Binds the layout_filter_popup layout, a FrameLayout root holding a BubbleLinearLayout and a
 * RecyclerView, to typed fields. The inflate methods inflate the layout and delegate to bind. bind
 * finds arrow and then recyclerView, and throws on the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.telmerio.vls.ljubljana.R;

public final class LayoutFilterPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as BubbleLinearLayout from the bubbleview library, so the view under R.id.arrow must be
   * that class, or bind throws ClassCastException.
   */
  @NonNull
  public final BubbleLinearLayout arrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private LayoutFilterPopupBinding(@NonNull FrameLayout rootView, @NonNull BubbleLinearLayout arrow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned root is the popup layout itself.
    // addView attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, leading to the exception below.
    missingId: {
      id = R.id.arrow;
      BubbleLinearLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // R.id.recyclerView is shared with other layouts, but only views under this root are
      // searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutFilterPopupBinding((FrameLayout) rootView, arrow, recyclerView);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
