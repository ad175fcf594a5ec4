/*
 * Wraps a layout whose root is a single ImageView with no children to look up, so bind only checks
 * and casts the root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSponsoringBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView container;

  private FragmentSponsoringBinding(ImageView rootView, ImageView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static FragmentSponsoringBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sponsoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSponsoringBinding bind(View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected explicitly with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the inflated root is not an ImageView; rootView and container end up
    // as the same object.
    ImageView container = (ImageView) rootView;

    return new FragmentSponsoringBinding(container, container);
  }

  public static FragmentSponsoringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
