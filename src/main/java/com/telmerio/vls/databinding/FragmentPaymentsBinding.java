/*
 * Inflates or wraps the fragment_payments layout and keeps typed references to nine of its child
 * views, with the LinearLayout root returned by getRoot. Both inflate overloads end in bind, which
 * looks up every required id in a fixed order and builds an instance only when all of them are
 * found. If an id is absent, bind throws a NullPointerException that names it. Every reference is
 * final and set once by the private constructor, so an instance either holds all nine views or is
 * never created.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout before storing it here, so it has that type
   * in any instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTrips;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final TextView creditDescription;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final LinearLayout dueLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LoadingBar loadingBarTransactions;

  @NonNull
  public final RecyclerView recyclerViewTransactions;

  private FragmentPaymentsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonTrips,
      @NonNull TextView creditAmount, @NonNull TextView creditDescription,
      @NonNull LinearLayout creditLayout, @NonNull TextView dueAmount,
      @NonNull LinearLayout dueLayout, @NonNull LoadingBar loadingBar,
      @NonNull LoadingBar loadingBarTransactions, @NonNull RecyclerView recyclerViewTransactions) {
    this.rootView = rootView;
    this.buttonTrips = buttonTrips;
    this.creditAmount = creditAmount;
    this.creditDescription = creditDescription;
    this.creditLayout = creditLayout;
    this.dueAmount = dueAmount;
    this.dueLayout = dueLayout;
    this.loadingBar = loadingBar;
    this.loadingBarTransactions = loadingBarTransactions;
    this.recyclerViewTransactions = recyclerViewTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent is used to build the root's layout params and the view
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.buttonTrips;
      // Lookups run in this order and stop at the first null, so only one missing view is
      // reported; with both creditAmount and dueLayout absent, only creditAmount is named.
      Button buttonTrips = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrips == null) {
        break missingId;
      }

      id = R.id.creditAmount;
      TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.creditDescription;
      TextView creditDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditDescription == null) {
        break missingId;
      }

      id = R.id.creditLayout;
      LinearLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.dueAmount;
      TextView dueAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueAmount == null) {
        break missingId;
      }

      id = R.id.dueLayout;
      LinearLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingBarTransactions;
      LoadingBar loadingBarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarTransactions == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPaymentsBinding((LinearLayout) rootView, buttonTrips, creditAmount,
          creditDescription, creditLayout, dueAmount, dueLayout, loadingBar, loadingBarTransactions,
          recyclerViewTransactions);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
