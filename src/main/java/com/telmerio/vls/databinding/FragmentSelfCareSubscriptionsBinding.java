/*
 * Holds typed references into the self-care subscriptions layout, whose root frame contains
 * header, title, description, selection and error texts, a loading bar and a RecyclerView. It
 * binds the same seven child ids, in the same order, as the subscription list binding, but against
 * its own layout resource. Construction goes through inflate or bind. bind is the only place views
 * are resolved, and it either returns a fully populated holder or throws.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfCareSubscriptionsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both fields point at the cast root.
   */
  public final FrameLayout container;

  public final TextView descriptionText;

  public final TextView errorText;

  public final LinearLayout headerLayout;

  public final LoadingBar loadingBar;

  public final TextView selectionText;

  public final RecyclerView subscriptionsRecyclerView;

  public final TextView titleText;

  private FragmentSelfCareSubscriptionsBinding(FrameLayout rootView, FrameLayout container,
      TextView descriptionText, TextView errorText, LinearLayout headerLayout,
      LoadingBar loadingBar, TextView selectionText, RecyclerView subscriptionsRecyclerView,
      TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.selectionText = selectionText;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfCareSubscriptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is then added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_self_care_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfCareSubscriptionsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ClassCastException here if the layout's root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // The order of checks decides which id is reported: with description and title both absent,
      // only description appears in the message.
      id = R.id.description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.selfCareSubscriptionsRecyclerView;
      RecyclerView subscriptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above.
      return new FragmentSelfCareSubscriptionsBinding(container, container,
          descriptionText, errorText, headerLayout, loadingBar, selectionText,
          subscriptionsRecyclerView, titleText);
    }
    // Only the break statements lead here, since the normal path returns inside the block; id is
    // the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfCareSubscriptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
