/*
 * Binds a payment step layout that holds a WebView and a cancel Button inside its own
 * LinearLayout, under a LinearLayout root. bind resolves cancelButton, cancelLayout and webView in
 * that order and throws on the first absent id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class PayFlexcheckoutStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A LinearLayout found by id under the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final WebView webView;

  private PayFlexcheckoutStepBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout cancelLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelLayout = cancelLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFlexcheckoutStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFlexcheckoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so the explicit addView decides attachment; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_flexcheckout_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFlexcheckoutStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A view of another type under this id would throw ClassCastException on assignment instead
      // of triggering the missing-id path.
      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast separately, so both the root and cancelLayout must be LinearLayouts.
      return new PayFlexcheckoutStepBinding((LinearLayout) rootView, cancelButton, cancelLayout,
          webView);
    }
    // Example: a layout with no webView gives a message ending in the webView id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
