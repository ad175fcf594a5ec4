/*
 * Binds the subscribe_proofs_step layout, pairing its LinearLayout root with the proofsListView
 * RecyclerView and the submitButton. inflate creates the views and passes them to bind, which
 * requires both children and throws NullPointerException naming the first one it cannot find.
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

public final class SubscribeProofsStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView proofsListView;

  @NonNull
  public final Button submitButton;

  private SubscribeProofsStepBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView proofsListView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.proofsListView = proofsListView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeProofsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching happens through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SubscribeProofsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_proofs_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeProofsStepBinding bind(@NonNull View rootView) {
    int id;
    // proofsListView is checked before submitButton, so when both are absent the message names
    // proofsListView.
    missingId: {
      id = R.id.proofsListView;
      RecyclerView proofsListView = ViewBindings.findChildViewById(rootView, id);
      if (proofsListView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another ViewGroup
      // type.
      return new SubscribeProofsStepBinding((LinearLayout) rootView, proofsListView, submitButton);
    }
    // The message uses the full resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
