/*
 * Binds activity_self_care_list to a ViewBinding that holds only the LinearLayout root. Each
 * inflate overload passes the inflated view to bind, which rejects null and casts, and no children
 * are looked up.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.ljubljana.R;

public final class ActivitySelfCareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelfCareListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCareListBinding inflate(@NonNull LayoutInflater inflater) {
    // The call forwards with a null parent and attachToParent false, so the result is a detached
    // root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_care_list, parent, false);
    if (attachToParent) {
      // This runs only when asked to attach, and it requires a non-null parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCareListBinding bind(@NonNull View rootView) {
    // A direct bind call with null ends here with the message "rootView", before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelfCareListBinding((LinearLayout) rootView);
  }
}
