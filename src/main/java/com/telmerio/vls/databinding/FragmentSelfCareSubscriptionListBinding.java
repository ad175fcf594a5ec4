/*
 * Gives typed access to the self-care subscription list layout: a root frame holding a header,
 * title, description and selection texts, an error text, a loading bar and a RecyclerView. inflate
 * builds the tree and delegates to bind. bind checks seven child ids in turn and returns a holder
 * only when all are present; otherwise it throws with the first missing id's resource name. The
 * references are final and tied to one inflated tree.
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

public final class FragmentSelfCareSubscriptionListBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView, since bind hands the cast root to both constructor
   * slots.
   */
  public final FrameLayout container;

  public final TextView descriptionText;

  public final TextView errorText;

  public final LinearLayout headerLayout;

  public final LoadingBar loadingBar;

  public final TextView selectionText;

  public final RecyclerView subscriptionsRecyclerView;

  public final TextView titleText;

  private FragmentSelfCareSubscriptionListBinding(FrameLayout rootView, FrameLayout container,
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

  public static FragmentSelfCareSubscriptionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_care_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfCareSubscriptionListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other class fails here with ClassCastException rather than the missing-view
      // NullPointerException.
      FrameLayout container = (FrameLayout) rootView;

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
      // The field name differs from the id, so a missing list is reported as
      // selfCareSubscriptionsRecyclerView, not subscriptionsRecyclerView.
      RecyclerView subscriptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the holder
      // is non-null.
      return new FragmentSelfCareSubscriptionListBinding(container, container,
          descriptionText, errorText, headerLayout, loadingBar, selectionText,
          subscriptionsRecyclerView, titleText);
    }
    // The labeled break lands here with id unchanged since the failed lookup; e.g. a missing
    // loadingBar yields a message ending in id/loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfCareSubscriptionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
