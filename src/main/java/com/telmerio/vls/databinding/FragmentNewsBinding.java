/*
 * Binds the news screen's view tree to a RecyclerView, a SwipeRefreshLayout and its
 * CoordinatorLayout root. bind checks listView, casts the root, then checks swipeRefresh, and
 * builds the binding only if both children exist.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView listView;

  /**
   * This is the same object as rootView, taken from the root by a cast rather than looked up by
   * id.
   */
  public final CoordinatorLayout mainLayout;

  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNewsBinding(CoordinatorLayout rootView,
      RecyclerView listView, CoordinatorLayout mainLayout,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.mainLayout = mainLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater is always told not to
   * attach, and the root is added here instead.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after listView has
      // already been found.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentNewsBinding((CoordinatorLayout) rootView, listView, mainLayout,
          swipeRefresh);
    }
    // Turns the id of the failed check into a name, such as one ending in id/swipeRefresh, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
