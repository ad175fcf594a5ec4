/*
 * Binds the subscribe_step_delivery_address layout: a ScrollView root holding four InputText
 * fields, a countrySpinner and a nextButton. inflate builds the tree and delegates to bind, which
 * resolves the six children by ID in fixed order and either returns a binding with final
 * references to them or throws NullPointerException naming the first missing ID.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SubscribeStepDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputText cityInput;

  @NonNull
  public final InputText complementAddressInput;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final InputText streetInput;

  @NonNull
  public final InputText zipCodeInput;

  /**
   * Four parameters are InputText, so their order must match bind's call exactly; swapping
   * streetInput and cityInput, for example, would compile and wire each field to the other's view.
   */
  private SubscribeStepDeliveryAddressBinding(@NonNull ScrollView rootView,
      @NonNull InputText cityInput, @NonNull InputText complementAddressInput,
      @NonNull Spinner countrySpinner, @NonNull Button nextButton, @NonNull InputText streetInput,
      @NonNull InputText zipCodeInput) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.complementAddressInput = complementAddressInput;
    this.countrySpinner = countrySpinner;
    this.nextButton = nextButton;
    this.streetInput = streetInput;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is attached by the
    // explicit addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.subscribe_step_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order city, complement, country, next, street, zip; with street and zip
    // both missing, id stops at streetInput and only that ID is reported.
    missingId: {
      id = R.id.cityInput;
      // findChildViewById searches below rootView, not rootView itself.
      InputText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.complementAddressInput;
      InputText complementAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (complementAddressInput == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.streetInput;
      InputText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      InputText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new SubscribeStepDeliveryAddressBinding((ScrollView) rootView, cityInput,
          complementAddressInput, countrySpinner, nextButton, streetInput, zipCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
