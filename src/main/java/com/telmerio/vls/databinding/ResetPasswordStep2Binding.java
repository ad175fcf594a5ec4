/*
 * Binds the reset_password_step_2 layout, exposing its single InputText, passwordInput, alongside
 * the root LinearLayout. inflate loads the layout and passes the root to bind, which is the only
 * code that constructs the holder.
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

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class ResetPasswordStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText passwordInput;

  private ResetPasswordStep2Binding(@NonNull LinearLayout rootView,
      @NonNull InputText passwordInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the returned root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_step_2, parent, false);
    // A true attachToParent with a null parent reaches parent.addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passwordInput;
      InputText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new ResetPasswordStep2Binding((LinearLayout) rootView, passwordInput);
    }
    // Reached only when passwordInput is absent, so id here is always R.id.passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
