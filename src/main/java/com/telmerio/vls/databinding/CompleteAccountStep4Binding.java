/*
 * Binds the complete_account_step_4 layout, giving typed access to a birthday input, a birthday
 * text view and a validate button under a LinearLayout root. Inflation and binding share one path:
 * inflate creates the tree, optionally adds it to a parent, then hands it to bind. bind resolves
 * the children and either returns the binding or throws, naming the missing view.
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

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class CompleteAccountStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported even if later views are also missing.
   */
  @NonNull
  public final InputText birthdayInput;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final Button validateButtonStep4;

  private CompleteAccountStep4Binding(@NonNull LinearLayout rootView,
      @NonNull InputText birthdayInput, @NonNull TextView birthdayText,
      @NonNull Button validateButtonStep4) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayText = birthdayText;
    this.validateButtonStep4 = validateButtonStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAccountStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAccountStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, not attachment, which keeps the returned view the
    // layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.complete_account_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAccountStep4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birthdayInput;
      InputText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.validateButtonStep4;
      Button validateButtonStep4 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep4 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if the layout root is another view type.
      return new CompleteAccountStep4Binding((LinearLayout) rootView, birthdayInput, birthdayText,
          validateButtonStep4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
