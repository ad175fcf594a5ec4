/*
 * Binds the delete account layout, exposing an email step, a done step and a stepper view. It is
 * obtained through inflate, which inflates the layout and calls bind, or through bind on an
 * existing root. bind resolves the three views by id in order and throws a NullPointerException
 * with the resource name of the first one it cannot find.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepView accountEmailStep;

  @NonNull
  public final StepView deleteAccountDoneStep;

  @NonNull
  public final StepperView stepperView;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull StepView accountEmailStep, @NonNull StepView deleteAccountDoneStep,
      @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.accountEmailStep = accountEmailStep;
    this.deleteAccountDoneStep = deleteAccountDoneStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params without attaching. Attachment happens
    // only through addView when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // This layout mixes id styles: account_email_step is snake case while the other two are camel
    // case, and each field keeps a camel case name. id is set before each search so a break
    // reports the right name.
    missingId: {
      id = R.id.account_email_step;
      StepView accountEmailStep = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailStep == null) {
        break missingId;
      }

      id = R.id.deleteAccountDoneStep;
      StepView deleteAccountDoneStep = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDoneStep == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, accountEmailStep,
          deleteAccountDoneStep, stepperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
