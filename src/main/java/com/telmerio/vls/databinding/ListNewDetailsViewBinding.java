/*
 * Holds typed references to a LinearLayout-rooted layout with a RecyclerView list and a
 * StepperIndicatorView page indicator. Inflation goes through bind, which resolves the two
 * children in order and throws if either id is absent, so callers never see a null field.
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

import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;

public final class ListNewDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StepperIndicatorView pageIndicator;

  private ListNewDetailsViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull StepperIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.listView = listView;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNewDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNewDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; the attach happens in the next step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_new_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNewDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      StepperIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-id error.
      return new ListNewDetailsViewBinding((LinearLayout) rootView, listView, pageIndicator);
    }
    // id still holds the failed lookup, so if pageIndicator is absent the message names that id,
    // not listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
