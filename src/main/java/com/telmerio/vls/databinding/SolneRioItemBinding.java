/*
 * Wraps the view tree inflated from R.layout.solne_rio_item and holds typed references to its
 * three TextViews under a LinearLayout root. Callers either use one of the two inflate methods,
 * which build the tree and end in bind, or pass an already inflated root straight to bind. bind
 * looks each child up once, and the instance keeps those references for as long as it lives.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

/**
 * The constructor is private and bind is its only caller, so an instance exists only after all
 * three lookups have succeeded.
 */
public final class SolneRioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afternoonTextView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView morningTextView;

  private SolneRioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView afternoonTextView,
      @NonNull TextView dayTextView, @NonNull TextView morningTextView) {
    this.rootView = rootView;
    this.afternoonTextView = afternoonTextView;
    this.dayTextView = dayTextView;
    this.morningTextView = morningTextView;
  }

  /**
   * Returning LinearLayout narrows the View return type of ViewBinding.getRoot, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolneRioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolneRioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.solne_rio_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolneRioItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first view that was not
    // found; the lookups stop at the first failure.
    missingId: {
      id = R.id.afternoonTextView;
      TextView afternoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTextView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.morningTextView;
      TextView morningTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SolneRioItemBinding((LinearLayout) rootView, afternoonTextView, dayTextView,
          morningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
