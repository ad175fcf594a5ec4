/*
 * Binds activity_search_map to a ViewBinding that exposes the LinearLayout root, a LoadingBar and
 * a RecyclerView. bind resolves both children by id below the root, loadingBar first. It throws a
 * NullPointerException naming the first id it cannot find, so callers never receive a partial
 * binding.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class ActivitySearchMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchMapBinding(@NonNull LinearLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the optional addView below decides whether it
    // joins the parent.
    View root = inflater.inflate(R.layout.activity_search_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMapBinding bind(@NonNull View rootView) {
    // The last id assigned is the one reported if the block is left early.
    int id;
    missingId: {
      // Because loadingBar is looked up first, a layout missing both children reports loadingBar,
      // not recyclerView.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed. The root cast comes last and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchMapBinding((LinearLayout) rootView, loadingBar, recyclerView);
    }
    // This resolves the missing id to a name of the form package:id/recyclerView for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
