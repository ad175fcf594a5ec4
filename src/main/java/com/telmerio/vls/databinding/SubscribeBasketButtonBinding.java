/*
 * Wraps the R.layout.subscribe_basket_button tree and references only its FrameLayout root, with
 * no child lookups. inflate builds the tree and passes it to bind, which null-checks the root and
 * casts it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.ljubljana.R;

public final class SubscribeBasketButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SubscribeBasketButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBasketButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBasketButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root, not parent, is returned.
    View root = inflater.inflate(R.layout.subscribe_basket_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBasketButtonBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this explicit check is what rejects a null root, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is thrown if the root is not a FrameLayout.
    return new SubscribeBasketButtonBinding((FrameLayout) rootView);
  }
}
