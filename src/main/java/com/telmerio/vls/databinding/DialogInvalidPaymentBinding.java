/*
 * View binding for the dialog_invalid_payment layout. inflate builds it and then passes it to
 * bind. bind requires an offers child and throws NullPointerException naming the id if that child
 * is missing. The Button is checked but not stored, so the only reference kept is the LinearLayout
 * root.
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

public final class DialogInvalidPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogInvalidPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button offers) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_invalid_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidPaymentBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here always means offers was not found, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.offers;
      Button offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogInvalidPaymentBinding((LinearLayout) rootView, offers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
