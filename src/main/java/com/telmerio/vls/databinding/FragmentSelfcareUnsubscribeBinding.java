/*
 * Binds the unsubscribe layout, a CoordinatorLayout root with a title text and cancel and validate
 * buttons. bind looks up the three children in order and only then casts the root, returning the
 * holder or throwing with the first missing id's name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfcareUnsubscribeBinding implements ViewBinding {
  /**
   * There is no public container field here; getRoot is the only access to the root.
   */
  private final CoordinatorLayout rootView;

  public final Button cancelButton;

  public final TextView titleText;

  public final Button validateButton;

  private FragmentSelfcareUnsubscribeBinding(CoordinatorLayout rootView, Button cancelButton,
      TextView titleText, Button validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.validateButton = validateButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfcareUnsubscribeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selfcare_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfcareUnsubscribeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cancel is checked first, then the title, then validate, so with all three missing only the
      // cancel id is reported.
      id = R.id.cancel_self_care_unsubscribe_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.selfCareDeleteAccountTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.validate_self_care_unsubscribe_button;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a CoordinatorLayout but has
      // every child throws ClassCastException here.
      return new FragmentSelfcareUnsubscribeBinding((CoordinatorLayout) rootView, cancelButton,
          titleText, validateButton);
    }
    // getResourceName converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSelfcareUnsubscribeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
