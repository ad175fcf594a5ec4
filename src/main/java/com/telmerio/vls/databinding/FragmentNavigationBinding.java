/*
 * Binds the navigation screen's view tree, a bottom navigation bar and a fragment container, to
 * typed fields. inflate builds it from R.layout.fragment_navigation. bind checks both children by
 * id before building the object, and otherwise throws, naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentNavigationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  /**
   * Refers to the same view as rootView; bind gets it from the root by a cast, not by id.
   */
  public final ConstraintLayout mainLayout;

  public final FragmentContainerView navHostFragment;

  private FragmentNavigationBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, ConstraintLayout mainLayout,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainLayout = mainLayout;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly.
   */
  public static FragmentNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNavigationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type fails after bottom_navigation
      // was found but before nav_host_fragment is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new FragmentNavigationBinding((ConstraintLayout) rootView, bottomNavigation,
          mainLayout, navHostFragment);
    }
    // Names the missing view in the message; for example, it ends in id/nav_host_fragment when the
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
