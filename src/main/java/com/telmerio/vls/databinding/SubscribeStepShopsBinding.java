/*
 * Binds the subscribe_step_shops layout: its LinearLayout root, a nextButton and the
 * shopsRecyclerView. inflate creates the views and passes them to bind, which finds both children
 * by ID and throws NullPointerException naming the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SubscribeStepShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView shopsRecyclerView;

  private SubscribeStepShopsBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull RecyclerView shopsRecyclerView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.shopsRecyclerView = shopsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeStepShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_step_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepShopsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nextButton is looked up before shopsRecyclerView, so when both are absent the message
      // names nextButton.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.shopsRecyclerView;
      RecyclerView shopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new SubscribeStepShopsBinding((LinearLayout) rootView, nextButton, shopsRecyclerView);
    }
    // getResourceName renders the ID as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
