/*
 * Binds the group-offers layout, a CoordinatorLayout root with a loading bar, a list and a
 * LinearLayout named as a snackbar anchor, to typed fields. inflate creates the views and
 * delegates to bind. bind looks up the three children in order and constructs the binding, or
 * throws on the first missing one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentGroupsOffersBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to CoordinatorLayout, so this layout's root must
   * be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout snackbarAnchor;

  private FragmentGroupsOffersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout snackbarAnchor) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. It is attached to the
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groups_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsOffersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as loadingBar, recyclerView, snackbarAnchor. id tracks the current one, so after
    // a break it holds the first missing id.
    missingId: {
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

      id = R.id.snackbarAnchor;
      LinearLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      return new FragmentGroupsOffersBinding((CoordinatorLayout) rootView, loadingBar, recyclerView,
          snackbarAnchor);
    }
    // Builds the message from the resource name of the missing id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
