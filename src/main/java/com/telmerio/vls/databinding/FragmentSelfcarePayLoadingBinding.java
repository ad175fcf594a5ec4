/*
 * Binds a loading layout whose FrameLayout root contains a single LoadingBar, created through
 * inflate or attached to an existing tree through bind.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfcarePayLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LoadingBar loadingBar;

  private FragmentSelfcarePayLoadingBinding(FrameLayout rootView, LoadingBar loadingBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfcarePayLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selfcare_pay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfcarePayLoadingBinding bind(View rootView) {
    int id;
    // The root cast comes only after the child lookup, so a missing loadingBar is reported as such
    // whatever the root's type. A root of the wrong type with the bar present throws
    // ClassCastException at construction.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // No container field exists here; the root is reachable only through getRoot.
      return new FragmentSelfcarePayLoadingBinding((FrameLayout) rootView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfcarePayLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
