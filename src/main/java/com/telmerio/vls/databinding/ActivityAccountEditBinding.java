/*
 * Holds typed references to the views of the account edit layout: profile image, name, email and
 * phone texts, address and phone inputs, country spinner, scroll container and loading bar.
 * Callers get an instance through inflate, which inflates the layout and hands its root to bind,
 * or call bind directly on an already inflated root. bind looks the views up one at a time and
 * either returns a fully populated binding or throws, so every public field is set once the
 * constructor runs.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class ActivityAccountEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout to fill it, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView accountLayout;

  @NonNull
  public final InputText cityInput;

  @NonNull
  public final InputText complementAddressInput;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final InputText phoneInput;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final InputText streetInput;

  @NonNull
  public final InputText zipCodeInput;

  private ActivityAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView accountLayout, @NonNull InputText cityInput,
      @NonNull InputText complementAddressInput, @NonNull Spinner countrySpinner,
      @NonNull TextView emailText, @NonNull LoadingBar loadingBar, @NonNull TextView nameText,
      @NonNull InputText phoneInput, @NonNull TextView phoneNumberText,
      @NonNull ImageView profileImage, @NonNull InputText streetInput,
      @NonNull InputText zipCodeInput) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.cityInput = cityInput;
    this.complementAddressInput = complementAddressInput;
    this.countrySpinner = countrySpinner;
    this.emailText = emailText;
    this.loadingBar = loadingBar;
    this.nameText = nameText;
    this.phoneInput = phoneInput;
    this.phoneNumberText = phoneNumberText;
    this.profileImage = profileImage;
    this.streetInput = streetInput;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no container to produce layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build suitable layout params. Attaching is done by
    // hand below so that root is always the inflated view itself, never the parent. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding the
    // first view that could not be found. For example, with cityInput absent the search stops at
    // that step, id equals R.id.cityInput, and the accountLayout already found is dropped.
    missingId: {
      id = R.id.accountLayout;
      ScrollView accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.cityInput;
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

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      InputText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      // Reached only when all twelve child lookups succeeded. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAccountEditBinding((LinearLayout) rootView, accountLayout, cityInput,
          complementAddressInput, countrySpinner, emailText, loadingBar, nameText, phoneInput,
          phoneNumberText, profileImage, streetInput, zipCodeInput);
    }
    // Converts the failing id into its full resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
