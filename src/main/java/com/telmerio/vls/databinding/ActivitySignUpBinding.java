/*
 * Binds activity_sign_up to a ViewBinding with its LinearLayout root, a header LinearLayout, a
 * LoadingBar, two StepViews and a StepperView. bind finds each child by id below the root in a set
 * order and throws a NullPointerException naming the first one absent. All inflate calls end in
 * bind, so a returned binding has no null fields.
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

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final StepView signUpDoneStep;

  @NonNull
  public final StepView signUpPasswordStep;

  @NonNull
  public final StepperView stepperView;

  /**
   * signUpDoneStep and signUpPasswordStep share the type StepView, so swapping them at a call site
   * would compile without error.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull LoadingBar loadingBar, @NonNull StepView signUpDoneStep,
      @NonNull StepView signUpPasswordStep, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.header = header;
    this.loadingBar = loadingBar;
    this.signUpDoneStep = signUpDoneStep;
    this.signUpPasswordStep = signUpPasswordStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the root returned is the inflated view even when it is
    // attached below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path can name the view that failed.
    int id;
    missingId: {
      // The order is header, loadingBar, signUpDoneStep, signUpPasswordStep, stepperView. If the
      // layout lacks signUpDoneStep, the header and loadingBar lookups succeed and the failure
      // names signUpDoneStep.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.signUpDoneStep;
      StepView signUpDoneStep = ViewBindings.findChildViewById(rootView, id);
      if (signUpDoneStep == null) {
        break missingId;
      }

      id = R.id.signUpPasswordStep;
      StepView signUpPasswordStep = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordStep == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // Construction runs only after all five lookups succeed, and the root is cast to
      // LinearLayout at this point.
      return new ActivitySignUpBinding((LinearLayout) rootView, header, loadingBar, signUpDoneStep,
          signUpPasswordStep, stepperView);
    }
    // This turns the failed id into a name of the form package:id/signUpDoneStep for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
