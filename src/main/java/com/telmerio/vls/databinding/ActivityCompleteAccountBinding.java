/*
 * Binds the complete account layout: a stepper view, step views for civility, first and last name,
 * birthday, personal identifier and phone number, a done step with its container, and a loading
 * bar. inflate creates the view tree and delegates to bind, which searches the ten children by id
 * in a fixed order. Any missing child stops the search and raises a NullPointerException carrying
 * that child's resource name, so a returned binding never has an unset field.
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

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperView;

public final class ActivityCompleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepView birthdayStep;

  @NonNull
  public final StepView civilityStep;

  @NonNull
  public final StepView doneStep;

  @NonNull
  public final LinearLayout doneStepContainer;

  @NonNull
  public final StepView firstNameStep;

  @NonNull
  public final StepView lastNameStep;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final StepView personalIdentifierStep;

  @NonNull
  public final StepView phoneNumberStep;

  @NonNull
  public final StepperView stepperView;

  private ActivityCompleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull StepView birthdayStep, @NonNull StepView civilityStep, @NonNull StepView doneStep,
      @NonNull LinearLayout doneStepContainer, @NonNull StepView firstNameStep,
      @NonNull StepView lastNameStep, @NonNull LoadingBar loadingBar,
      @NonNull StepView personalIdentifierStep, @NonNull StepView phoneNumberStep,
      @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.birthdayStep = birthdayStep;
    this.civilityStep = civilityStep;
    this.doneStep = doneStep;
    this.doneStepContainer = doneStepContainer;
    this.firstNameStep = firstNameStep;
    this.lastNameStep = lastNameStep;
    this.loadingBar = loadingBar;
    this.personalIdentifierStep = personalIdentifierStep;
    this.phoneNumberStep = phoneNumberStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params. The explicit addView that follows does
    // the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the resource ids here; for example, birthdayStep comes from
    // completeAccountBirthdayStep, so renaming an id in the layout means updating the matching
    // line. id is assigned before each search so the code after the block reports the view that
    // failed.
    missingId: {
      id = R.id.completeAccountBirthdayStep;
      StepView birthdayStep = ViewBindings.findChildViewById(rootView, id);
      if (birthdayStep == null) {
        break missingId;
      }

      id = R.id.completeAccountCivilityStep;
      StepView civilityStep = ViewBindings.findChildViewById(rootView, id);
      if (civilityStep == null) {
        break missingId;
      }

      id = R.id.completeAccountDoneStep;
      StepView doneStep = ViewBindings.findChildViewById(rootView, id);
      if (doneStep == null) {
        break missingId;
      }

      id = R.id.doneStepContainer;
      LinearLayout doneStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneStepContainer == null) {
        break missingId;
      }

      id = R.id.completeAccountFirstNameStep;
      StepView firstNameStep = ViewBindings.findChildViewById(rootView, id);
      if (firstNameStep == null) {
        break missingId;
      }

      id = R.id.completeAccountLastNameStep;
      StepView lastNameStep = ViewBindings.findChildViewById(rootView, id);
      if (lastNameStep == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.completeAccountPersonalIdentifierStep;
      StepView personalIdentifierStep = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentifierStep == null) {
        break missingId;
      }

      id = R.id.completeAccountPhoneNumberStep;
      StepView phoneNumberStep = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberStep == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // Only reachable when all ten lookups returned a view. A root that is not a LinearLayout
      // makes this cast throw.
      return new ActivityCompleteAccountBinding((LinearLayout) rootView, birthdayStep, civilityStep,
          doneStep, doneStepContainer, firstNameStep, lastNameStep, loadingBar,
          personalIdentifierStep, phoneNumberStep, stepperView);
    }
    // Turns the failing id into a resource name for the message; a layout lacking
    // doneStepContainer, for example, yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
