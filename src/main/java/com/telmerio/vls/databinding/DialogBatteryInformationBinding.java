/*
 * Binds the dialog_battery_information layout, exposing a title and a description text view under
 * a LinearLayout root. Callers inflate it, optionally into a parent, or bind an existing root.
 * bind finds the description first, then the title, and constructs the binding only when both
 * exist.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogBatteryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogBatteryInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; attaching is done by
    // hand, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_battery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryInformationBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on a null lookup with id still naming that view; if only titleTextView
    // is missing, the message names titleTextView.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogBatteryInformationBinding((LinearLayout) rootView, descriptionTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
