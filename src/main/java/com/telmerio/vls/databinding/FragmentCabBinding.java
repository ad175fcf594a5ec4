/*
 * Binds the fragment_cab layout, a ScrollView form made of InputText fields, two RadioButtons, a
 * terms CheckBox, and send and cancel Buttons. Either inflate overload inflates the layout,
 * attaches it if asked, and passes the root to bind. bind resolves all ten views by id in
 * alphabetical field order. The first view that cannot be found aborts binding with a
 * NullPointerException naming its id, so a returned binding always holds ten non-null views.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class FragmentCabBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five InputText fields are instances of the custom widget class imported from the core
   * widget package; their behaviour is defined there, not in this binding.
   */
  @NonNull
  public final InputText bikeNumberInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final InputText cityInput;

  @NonNull
  public final InputText commentInput;

  /**
   * privateRadio and publicRadio are bound independently; this class neither groups them nor
   * enforces that only one is checked.
   */
  @NonNull
  public final RadioButton privateRadio;

  @NonNull
  public final RadioButton publicRadio;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final InputText streetInput;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final InputText zipCodeInput;

  /**
   * The constructor only stores references; it is private, so instances come solely from bind,
   * which guarantees every argument was found.
   */
  private FragmentCabBinding(@NonNull ScrollView rootView, @NonNull InputText bikeNumberInput,
      @NonNull Button cancelButton, @NonNull InputText cityInput, @NonNull InputText commentInput,
      @NonNull RadioButton privateRadio, @NonNull RadioButton publicRadio,
      @NonNull Button sendButton, @NonNull InputText streetInput, @NonNull CheckBox termsCheckBox,
      @NonNull InputText zipCodeInput) {
    this.rootView = rootView;
    this.bikeNumberInput = bikeNumberInput;
    this.cancelButton = cancelButton;
    this.cityInput = cityInput;
    this.commentInput = commentInput;
    this.privateRadio = privateRadio;
    this.publicRadio = publicRadio;
    this.sendButton = sendButton;
    this.streetInput = streetInput;
    this.termsCheckBox = termsCheckBox;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root itself, not the
    // parent, which is what bind expects to search under.
    View root = inflater.inflate(R.layout.fragment_cab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, if both cityInput and zipCodeInput are missing,
    // the message names cityInput because that check comes first.
    missingId: {
      id = R.id.bikeNumberInput;
      InputText bikeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberInput == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cityInput;
      InputText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.commentInput;
      InputText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.privateRadio;
      RadioButton privateRadio = ViewBindings.findChildViewById(rootView, id);
      if (privateRadio == null) {
        break missingId;
      }

      id = R.id.publicRadio;
      RadioButton publicRadio = ViewBindings.findChildViewById(rootView, id);
      if (publicRadio == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.streetInput;
      InputText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      InputText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout's root to be a ScrollView; otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new FragmentCabBinding((ScrollView) rootView, bikeNumberInput, cancelButton, cityInput,
          commentInput, privateRadio, publicRadio, sendButton, streetInput, termsCheckBox,
          zipCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
