/*
 * Binds the fragment_self_care_no_stand_available layout, a LinearLayout root holding a
 * description text and a RecyclerView, to typed fields. The inflate methods inflate the layout and
 * delegate to bind. bind finds both views by id, description first, and throws when either one is
 * missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareNoStandAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, once both lookups have succeeded.
   */
  private FragmentSelfCareNoStandAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.description = description;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only. When attachToParent is true, the addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_care_no_stand_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and goes straight to the error path, with id
    // naming the missing view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // R.id.recyclerView is also used by other layouts, but the search stays within this root, so
      // only a view inside this layout matches.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentSelfCareNoStandAvailableBinding((LinearLayout) rootView, description,
          recyclerView);
    }
    // If description is missing, recyclerView is never looked up, so the message reports only the
    // description id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
