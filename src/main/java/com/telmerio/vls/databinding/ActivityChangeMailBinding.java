/*
 * Binds the change mail layout, holding its root and three child views found by id. Creation goes
 * through inflate, which inflates the layout and calls bind, or through bind on an existing root.
 * bind either returns a binding with all three fields set or throws a NullPointerException naming
 * the first id it could not resolve.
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

public final class ActivityChangeMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepView b;

  @NonNull
  public final StepView c;

  @NonNull
  public final StepperView d;

  private ActivityChangeMailBinding(@NonNull LinearLayout rootView, @NonNull StepView b,
      @NonNull StepView c, @NonNull StepperView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so root is the inflated view whether or not it
    // ends up inside parent. Passing attachToParent as true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_change_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order changeMailStep, changeMailVerifyStep, stepperView. id tracks the
    // current one, so a break reports exactly that resource.
    missingId: {
      id = R.id.changeMailStep;
      StepView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.changeMailVerifyStep;
      StepView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new ActivityChangeMailBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
