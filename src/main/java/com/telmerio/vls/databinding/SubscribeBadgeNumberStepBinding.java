/*
 * Binds the R.layout.subscribe_badge_number_step tree, a LinearLayout root whose one referenced
 * child is the InputText badgeNumberInput. inflate builds the tree and delegates to bind, which
 * resolves that child and builds the binding. bind also works on a root that some other code has
 * inflated.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SubscribeBadgeNumberStepBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText badgeNumberInput;

  private SubscribeBadgeNumberStepBinding(@NonNull LinearLayout rootView,
      @NonNull InputText badgeNumberInput) {
    this.rootView = rootView;
    this.badgeNumberInput = badgeNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBadgeNumberStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBadgeNumberStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the step's root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.subscribe_badge_number_step, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBadgeNumberStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view under this id exists but is not an InputText, the generic lookup throws
      // ClassCastException instead of returning null.
      id = R.id.badgeNumberInput;
      InputText badgeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new SubscribeBadgeNumberStepBinding((LinearLayout) rootView, badgeNumberInput);
    }
    // When the lookup found nothing, id is still R.id.badgeNumberInput, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
