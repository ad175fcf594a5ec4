package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogDefaultOfferSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button offersButton;

  @NonNull
  public final Button selectOfferButton;

  private DialogDefaultOfferSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button offersButton, @NonNull Button selectOfferButton) {
    this.rootView = rootView;
    this.offersButton = offersButton;
    this.selectOfferButton = selectOfferButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultOfferSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultOfferSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default_offer_selection, parent, false);
    // A true flag with a null parent fails at addView, so supply a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultOfferSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the exception below always reports the view
    // that was actually missing. For example, if only selectOfferButton is absent, its name
    // appears.
    missingId: {
      id = R.id.offersButton;
      Button offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }

      id = R.id.selectOfferButton;
      Button selectOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOfferButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogDefaultOfferSelectionBinding((LinearLayout) rootView, offersButton,
          selectOfferButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
