/*
 * Binds the sign_up_done_step layout: a LinearLayout root with a description TextView and two
 * Buttons, completeAccountButton and showOffersButton. Inflation always goes through bind, which
 * finds the three views in field order and either returns them together or throws for the first
 * one absent.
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

public final class SignUpDoneStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completeAccountButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button showOffersButton;

  private SignUpDoneStepBinding(@NonNull LinearLayout rootView,
      @NonNull Button completeAccountButton, @NonNull TextView description,
      @NonNull Button showOffersButton) {
    this.rootView = rootView;
    this.completeAccountButton = completeAccountButton;
    this.description = description;
    this.showOffersButton = showOffersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpDoneStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A non-null parent supplies the root's
   * layout parameters even when the root is not attached to it.
   */
  @NonNull
  public static SignUpDoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_done_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpDoneStepBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that after a break it holds exactly the missing
    // view's id. For example, a missing description leaves id at R.id.description and skips the
    // showOffersButton lookup.
    missingId: {
      id = R.id.completeAccountButton;
      Button completeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (completeAccountButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.showOffersButton;
      Button showOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOffersButton == null) {
        break missingId;
      }

      return new SignUpDoneStepBinding((LinearLayout) rootView, completeAccountButton, description,
          showOffersButton);
    }
    // Converts the numeric id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
