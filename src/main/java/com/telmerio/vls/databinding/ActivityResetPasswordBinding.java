/*
 * Binds activity_reset_password to a ViewBinding with its LinearLayout root, three StepView fields
 * and one StepperView field. bind searches below the root for each view by id, in order, and
 * throws at the first one that is absent. inflate always delegates to bind, so a returned binding
 * has all four children.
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
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names do not follow the ids they are bound from. step12Stub comes from
   * resetPasswordVerifyStep, step1Stub from resetPasswordEmailStep, and step2Stub from
   * resetPasswordChangeStep.
   */
  @NonNull
  public final StepView step12Stub;

  @NonNull
  public final StepView step1Stub;

  @NonNull
  public final StepView step2Stub;

  @NonNull
  public final StepperView stepperView;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull StepView step12Stub,
      @NonNull StepView step1Stub, @NonNull StepView step2Stub, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.step12Stub = step12Stub;
    this.step1Stub = step1Stub;
    this.step2Stub = step2Stub;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so attaching happens only through the addView call below, and
    // only when requested.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is what the error path reports.
    int id;
    missingId: {
      // If a layout lacks only resetPasswordChangeStep, the first two lookups pass and the third
      // breaks out with id set to resetPasswordChangeStep.
      id = R.id.resetPasswordVerifyStep;
      StepView step12Stub = ViewBindings.findChildViewById(rootView, id);
      if (step12Stub == null) {
        break missingId;
      }

      id = R.id.resetPasswordEmailStep;
      StepView step1Stub = ViewBindings.findChildViewById(rootView, id);
      if (step1Stub == null) {
        break missingId;
      }

      id = R.id.resetPasswordChangeStep;
      StepView step2Stub = ViewBindings.findChildViewById(rootView, id);
      if (step2Stub == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // All three step arguments are StepView, so the compiler cannot catch a swap. The order must
      // match the constructor's parameters.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, step12Stub, step1Stub,
          step2Stub, stepperView);
    }
    // This turns the numeric id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
