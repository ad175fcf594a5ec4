/*
 * Binds the activity_trips layout, a CoordinatorLayout root holding one FragmentContainerView, to
 * typed fields. Both inflate methods end in bind, which casts the root and looks up the
 * tripsFragment ID, throwing a NullPointerException with its resource name when the ID is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTripsBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Same object as the private root; exposed publicly under this name.
   */
  public final CoordinatorLayout mainLayout;

  public final FragmentContainerView tripsFragment;

  private ActivityTripsBinding(CoordinatorLayout root, CoordinatorLayout mainLayout,
      FragmentContainerView tripsFragment) {
    this.root = root;
    this.mainLayout = mainLayout;
    this.tripsFragment = tripsFragment;
  }

  public static ActivityTripsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attaching to a non-null
    // parent happens on the next lines.
    View view = inflater.inflate(R.layout.activity_trips, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ActivityTripsBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root of the wrong type fails with a ClassCastException before
      // any child is searched.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;
      id = R.id.tripsFragment;
      FragmentContainerView tripsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tripsFragment == null) {
        break missingId;
      }

      return new ActivityTripsBinding((CoordinatorLayout) rootView, mainLayout, tripsFragment);
    }
    // Only reached when the single lookup returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityTripsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
