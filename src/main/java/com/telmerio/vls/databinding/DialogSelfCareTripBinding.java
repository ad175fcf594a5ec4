/*
 * Binds the dialog_self_care_trip layout and exposes its one Button, found under the
 * forceUnlockButton id, alongside the LinearLayout root. Both inflate paths finish in bind. bind
 * throws a NullPointerException naming the id when the button is absent.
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

public final class DialogSelfCareTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forceUnlockButton;

  private DialogSelfCareTripBinding(@NonNull LinearLayout rootView,
      @NonNull Button forceUnlockButton) {
    this.rootView = rootView;
    this.forceUnlockButton = forceUnlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfCareTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfCareTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below is the only place the root gets attached, which is why a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_self_care_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfCareTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forceUnlockButton;
      Button forceUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUnlockButton == null) {
        break missingId;
      }

      return new DialogSelfCareTripBinding((LinearLayout) rootView, forceUnlockButton);
    }
    // Reached only through the break. The int id becomes its resource name in
    // package:id/forceUnlockButton form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
