/*
 * Wraps the subscribe_done_step layout: inflate builds the view tree and hands it to bind, which
 * looks up the three required child views by resource ID and keeps them with the LinearLayout root
 * in final fields. A missing child ends binding with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SubscribeDoneStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final Button c;

  @NonNull
  public final TextView d;

  private SubscribeDoneStepBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull Button c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeDoneStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeDoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_done_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeDoneStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id still holds the first missing view in
    // the order descriptionText, mapButton, titleText.
    missingId: {
      id = R.id.descriptionText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.mapButton;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new SubscribeDoneStepBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
