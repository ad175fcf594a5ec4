/*
 * Binds the change_mail_step_1 layout: a LinearLayout root holding an InputText and a Button. bind
 * builds the binding only when both views exist and otherwise throws naming the first one missing.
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

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class ChangeMailStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names do not follow the layout ids: b holds the view with id emailInput and c the
   * view with id nextButton.
   */
  @NonNull
  public final InputText b;

  @NonNull
  public final Button c;

  private ChangeMailStep1Binding(@NonNull LinearLayout rootView, @NonNull InputText b,
      @NonNull Button c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeMailStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeMailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, addView attaches the root, and the
    // parent must not be null.
    View root = inflater.inflate(R.layout.change_mail_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeMailStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailInput;
      // The declared type is InputText, so a view of another class under emailInput fails the cast
      // rather than the missing-id check.
      InputText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ChangeMailStep1Binding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
