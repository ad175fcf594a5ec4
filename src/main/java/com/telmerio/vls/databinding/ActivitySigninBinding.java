/*
 * Binds activity_signin to a ViewBinding with its LinearLayout root, two InputText views and four
 * Buttons. bind looks each child up by id below the root, in order, and throws at the first one
 * missing. Both inflate overloads feed bind, so every binding returned has all six children.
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

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputText b;

  @NonNull
  public final InputText c;

  @NonNull
  public final Button e;

  @NonNull
  public final Button f;

  @NonNull
  public final Button g;

  @NonNull
  public final Button h;

  private ActivitySigninBinding(@NonNull LinearLayout rootView, @NonNull InputText b,
      @NonNull InputText c, @NonNull Button e, @NonNull Button f, @NonNull Button g,
      @NonNull Button h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so only the explicit addView below can attach it.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup underway, which the error path reports if that lookup comes
    // back null.
    int id;
    missingId: {
      // The order is emailInput, passwordInput, helpButton, signInButton, registerButton,
      // subscribeButton. A layout missing helpButton and subscribeButton reports only helpButton.
      id = R.id.emailInput;
      InputText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      InputText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Four arguments are Buttons and two are InputTexts, so they must stay in the order the
      // lookups above produced, or the wrong views end up in each field.
      return new ActivitySigninBinding((LinearLayout) rootView, b, c, e, f, g, h);
    }
    // This resolves the numeric id to its full resource name and raises a NullPointerException
    // that names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
