/*
 * Binds activity_renewal_offers to a ViewBinding with its LinearLayout root and five required
 * child views. bind looks each one up in a fixed order and returns only when all five are found.
 * The first one missing stops the search and raises a NullPointerException that names its resource
 * id. Both inflate overloads go through bind, so these checks run on every way of creating the
 * binding.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class ActivityRenewalOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final Button e;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  private ActivityRenewalOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout d,
      @NonNull Button e, @NonNull FrameLayout f, @NonNull TextView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the attach decision is made separately below.
    View root = inflater.inflate(R.layout.activity_renewal_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalOffersBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is exited early it holds the id of
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in the order fallbackLayout, closeButton, container, subtitleText, titleText.
      // If both container and titleText are missing, only container is reported, because the
      // search stops at the first gap.
      id = R.id.fallbackLayout;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type is detected
      // last.
      return new ActivityRenewalOffersBinding((LinearLayout) rootView, d, e, f, h, i);
    }
    // The int id is resolved to its full resource name for the message, which reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
