/*
 * Wraps the complete_account_step_1 layout and exposes its civility choice box and validate button
 * as final fields. Both inflate methods end in bind, which looks up each required child in order
 * and builds the instance only when all are found.
 */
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
import com.telmerio.vls.widget.CivilityChoiceBox;

public final class CompleteAccountStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CivilityChoiceBox civilityChoiceBox;

  @NonNull
  public final Button validateButtonStep1;

  private CompleteAccountStep1Binding(@NonNull LinearLayout rootView,
      @NonNull CivilityChoiceBox civilityChoiceBox, @NonNull Button validateButtonStep1) {
    this.rootView = rootView;
    this.civilityChoiceBox = civilityChoiceBox;
    this.validateButtonStep1 = validateButtonStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the layout root while still applying
    // parent's layout params. Attaching is then done by hand, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.complete_account_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStep1Binding bind(@NonNull View rootView) {
    int id;
    // id holds the last identifier tried, so breaking out reports the first missing view: with the
    // choice box present but no validateButtonStep1, the message names validateButtonStep1.
    missingId: {
      id = R.id.civilityChoiceBox;
      CivilityChoiceBox civilityChoiceBox = ViewBindings.findChildViewById(rootView, id);
      if (civilityChoiceBox == null) {
        break missingId;
      }

      id = R.id.validateButtonStep1;
      Button validateButtonStep1 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CompleteAccountStep1Binding((LinearLayout) rootView, civilityChoiceBox, validateButtonStep1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
