/*
 * Binds the fragment_self_care_returned_bike_station layout, a LinearLayout root with a close
 * control, two buttons and an auto-complete text field, to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the four views in declaration order and either
 * returns an instance holding all of them or throws, naming the first id it could not find. The
 * fields are final and public, so callers read them directly once binding has succeeded.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareReturnedBikeStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass of it, or bind
   * fails its cast.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final Button returnBikeButton;

  @NonNull
  public final AutoCompleteTextView selfCareStationAutoCompleteText;

  @NonNull
  public final Button validateButton;

  /**
   * Private constructor reached only from bind with four views already checked for null.
   */
  private FragmentSelfCareReturnedBikeStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull Button returnBikeButton,
      @NonNull AutoCompleteTextView selfCareStationAutoCompleteText,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.returnBikeButton = returnBikeButton;
    this.selfCareStationAutoCompleteText = selfCareStationAutoCompleteText;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareReturnedBikeStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareReturnedBikeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned value is the inflated root rather than
    // the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_self_care_returned_bike_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareReturnedBikeStationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order closeButton, returnBikeButton, selfCareStationAutoCompleteText,
    // validateButton, and the first null breaks out with id still set to it.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.returnBikeButton;
      Button returnBikeButton = ViewBindings.findChildViewById(rootView, id);
      if (returnBikeButton == null) {
        break missingId;
      }

      id = R.id.selfCareStationAutoCompleteText;
      // The found view must be an AutoCompleteTextView; a plain EditText under this id would throw
      // ClassCastException.
      AutoCompleteTextView selfCareStationAutoCompleteText = ViewBindings.findChildViewById(
          rootView, id);
      if (selfCareStationAutoCompleteText == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new FragmentSelfCareReturnedBikeStationBinding((LinearLayout) rootView, closeButton,
          returnBikeButton, selfCareStationAutoCompleteText, validateButton);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
