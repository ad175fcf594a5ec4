/*
 * Wraps a payment screen layout whose LinearLayout root contains a single StepperView. bind checks
 * that one id and throws if it is missing, so stepperView is always set on a returned binding.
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

import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.widget.stepper.StepperView;

public final class PayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepperView stepperView;

  private PayFragmentBinding(@NonNull LinearLayout rootView, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; the later addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new PayFragmentBinding((LinearLayout) rootView, stepperView);
    }
    // With one lookup, a failure can only ever report the stepperView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
