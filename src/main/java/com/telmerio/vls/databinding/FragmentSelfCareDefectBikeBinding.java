/*
 * Inflates or wraps the fragment_self_care_defect_bike layout with a LinearLayout root and keeps
 * three required child views: an EditText, a TextView and a Button. bind finds each by id and
 * throws a NullPointerException naming the first one missing, so an instance always holds all
 * three.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareDefectBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText defectBikeEditText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  private FragmentSelfCareDefectBikeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText defectBikeEditText, @NonNull TextView errorText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.defectBikeEditText = defectBikeEditText;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareDefectBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareDefectBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching so that it returns the root itself; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_self_care_defect_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareDefectBikeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message after the labelled block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.defectBikeEditText;
      EditText defectBikeEditText = ViewBindings.findChildViewById(rootView, id);
      if (defectBikeEditText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentSelfCareDefectBikeBinding((LinearLayout) rootView, defectBikeEditText,
          errorText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
