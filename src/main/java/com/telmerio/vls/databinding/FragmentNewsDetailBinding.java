/*
 * Binds the news-detail layout to typed fields: the CoordinatorLayout root, a loading bar and a
 * ListNewsDetailView. inflate builds the views and forwards the root to bind. bind takes the
 * container directly from the root, then looks up the other two views by id and throws on the
 * first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.news.details.ListNewsDetailView;
import com.telmerio.vls.ljubljana.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView. bind fills both from the view it receives, so container and
   * getRoot() return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final ListNewsDetailView newsDetailList;

  private FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LoadingBar loadingBar,
      @NonNull ListNewsDetailView newsDetailList) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = loadingBar;
    this.newsDetailList = newsDetailList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed. Because this cast runs first, a
      // root that is not a CoordinatorLayout throws a ClassCastException before either lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.newsDetailList;
      ListNewsDetailView newsDetailList = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailList == null) {
        break missingId;
      }

      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, container, loadingBar,
          newsDetailList);
    }
    // Only loadingBar or newsDetailList can end up here, since the container never triggers a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
