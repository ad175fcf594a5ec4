/*
 * Binds the two texts of a phone_code_spinner_item, a country name and a phone code, to typed
 * fields. inflate builds the item and passes its root to bind, which throws and names the first
 * missing id if either text is absent.
 */
package com.telmerio.cyclocity.vls.core.databinding;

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

public final class PhoneCodeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView phoneCodeText;

  private PhoneCodeSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryNameText, @NonNull TextView phoneCodeText) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.phoneCodeText = phoneCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets it supply layout params, and addView attaches
   * the root afterwards; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static PhoneCodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_code_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if both texts
    // are absent, countryNameText is the one reported.
    missingId: {
      id = R.id.countryNameText;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.phoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PhoneCodeSpinnerItemBinding((LinearLayout) rootView, countryNameText,
          phoneCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
