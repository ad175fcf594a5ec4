/*
 * Binds the activity_transaction_detail layout's views, among them a RecyclerView, a LoadingBar,
 * several text views and a report-problem button and layout, to typed final fields. Both inflate
 * methods inflate the layout and then call bind. bind casts the root first, then looks up ten
 * child IDs in order and returns a binding only if all are found. The first missing ID raises a
 * NullPointerException naming its resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Same object as the private root: bind casts rootView once for this field and again for root,
   * so this field exposes the root under a public name.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView salesList;

  public final LoadingBar loadingBar;

  public final TextView priceText;

  public final ImageButton reportProblemButton;

  public final LinearLayout reportProblemLayout;

  public final TextView statusLabel;

  public final TextView statusText;

  public final TextView subscriptionOfferText;

  public final TextView transactionDateText;

  public final RelativeLayout tripsDetailsLayout;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityTransactionDetailBinding(CoordinatorLayout root,
      CoordinatorLayout coordinatorLayout, RecyclerView salesList, LoadingBar loadingBar,
      TextView priceText, ImageButton reportProblemButton, LinearLayout reportProblemLayout,
      TextView statusLabel, TextView statusText, TextView subscriptionOfferText,
      TextView transactionDateText, RelativeLayout tripsDetailsLayout) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.salesList = salesList;
    this.loadingBar = loadingBar;
    this.priceText = priceText;
    this.reportProblemButton = reportProblemButton;
    this.reportProblemLayout = reportProblemLayout;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.subscriptionOfferText = subscriptionOfferText;
    this.transactionDateText = transactionDateText;
    this.tripsDetailsLayout = tripsDetailsLayout;
  }

  /**
   * Inflates R.layout.activity_transaction_detail, using the parent only to build LayoutParams,
   * then adds the view to the parent by hand when attachToParent is true and binds it.
   */
  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent; a
    // null root combined with attachToParent true throws on the addView call.
    View view = inflater.inflate(R.layout.activity_transaction_detail, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ActivityTransactionDetailBinding bind(View rootView) {
    // Keeps the ID of the lookup in progress so the throw below can name the first view that was
    // not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails at once with a
      // ClassCastException and no lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // The layout ID and the field name differ; the lookup goes by the ID.
      id = R.id.listViewSales;
      RecyclerView salesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // Any null leaves the labeled block, skipping the remaining lookups and the constructor.
      if (salesList == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      ImageButton reportProblemButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.reportProblemLayout;
      LinearLayout reportProblemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportProblemLayout == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subscriptionOfferTextView;
      TextView subscriptionOfferText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOfferText == null) {
        break missingId;
      }

      id = R.id.transactionDateTextView;
      TextView transactionDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      id = R.id.tripsDetailsLayout;
      RelativeLayout tripsDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripsDetailsLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityTransactionDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          salesList, loadingBar, priceText, reportProblemButton, reportProblemLayout, statusLabel,
          statusText, subscriptionOfferText, transactionDateText, tripsDetailsLayout);
    }
    // Only reached via a break; the resource name gives the package:type/entry form of the missing
    // ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates without a parent, so the returned root is not attached and the caller must add it to
   * a hierarchy.
   */
  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
