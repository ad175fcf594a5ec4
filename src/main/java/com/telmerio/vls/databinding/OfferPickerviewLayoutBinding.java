/*
 * Holds a LinearLayout-rooted picker layout with a RecyclerView list and a StepperIndicatorView
 * stored as navigation. It has the same shape as the details list binding but uses a different
 * layout and indicator id, so the two cannot bind each other's layouts.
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

public final class OfferPickerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StepperIndicatorView navigation;

  private OfferPickerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull StepperIndicatorView navigation) {
    this.rootView = rootView;
    this.listView = listView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferPickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.offer_pickerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferPickerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The indicator's id is navigation, matching the field name; a layout that only has a
      // pageIndicator id fails here.
      id = R.id.navigation;
      StepperIndicatorView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new OfferPickerviewLayoutBinding((LinearLayout) rootView, listView, navigation);
    }
    // Reached only by a break, with id naming listView or navigation, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
