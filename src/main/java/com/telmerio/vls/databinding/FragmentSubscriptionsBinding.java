/*
 * Wraps the subscriptions layout, a CoordinatorLayout holding a RecyclerView and a LoadingBar, in
 * a typed holder. Inflation always flows into bind, which finds the two children by id and throws,
 * naming the first one that is missing.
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

public final class FragmentSubscriptionsBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final RecyclerView listView;

  public final LoadingBar loadingBar;

  /**
   * This is the same object as root. bind fills it by casting rootView rather than by an id
   * lookup, so it can never be reported missing.
   */
  public final CoordinatorLayout container;

  private FragmentSubscriptionsBinding(CoordinatorLayout root, RecyclerView listView,
      LoadingBar loadingBar, CoordinatorLayout container) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // Inflated unattached so the returned view is the root itself. A call with attach true and a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubscriptionsBinding bind(View rootView) {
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

      // The root is reused directly because ViewBindings.findChildViewById searches only below
      // rootView and would not return rootView itself.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new FragmentSubscriptionsBinding((CoordinatorLayout) rootView, listView, loadingBar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
