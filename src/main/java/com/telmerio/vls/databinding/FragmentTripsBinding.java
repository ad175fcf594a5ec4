/*
 * Ties the trips layout, a CoordinatorLayout holding a RecyclerView and a LoadingBar, to typed
 * fields. The inflate overloads defer to bind, which requires both children and throws
 * NullPointerException naming whichever is missing first.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentTripsBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final RecyclerView listView;

  public final LoadingBar loadingBar;

  /**
   * Refers to the root itself, so container and getRoot() return the same object for every
   * instance.
   */
  public final CoordinatorLayout container;

  private FragmentTripsBinding(CoordinatorLayout root, RecyclerView listView, LoadingBar loadingBar,
      CoordinatorLayout container) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FragmentTripsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    // Inflating with attachToRoot false yields the root for bind. parent.addView runs only when
    // attach is true, and it fails when parent is null.
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // No id lookup happens here; the root is cast directly. A root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-view error.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new FragmentTripsBinding((CoordinatorLayout) rootView, listView, loadingBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and attach false, so the root is never added to any view group here.
   */
  public static FragmentTripsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
