/*
 * Binds the how-to layout, whose single required child is the stepper view. inflate inflates the
 * layout and passes the root to bind. bind finds the stepper by id or throws a
 * NullPointerException carrying the stepperView resource name.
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

public final class ActivityHowtoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepperView stepperView;

  private ActivityHowtoBinding(@NonNull LinearLayout rootView, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_howto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowtoBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the code after it can name the unresolved view.
    missingId: {
      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type fails here.
      return new ActivityHowtoBinding((LinearLayout) rootView, stepperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
