/*
 * Holds the views of the trip defect layout: a FrameLayout over a SwitchCompat, a
 * TextInputEditText comment input, a defect RecyclerView, a loading bar, an inner LinearLayout
 * container and a validate Button. Every creation path ends in bind. bind resolves the six
 * children by id in declaration order and either builds the holder or throws with the resource
 * name of the first id it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentTripDefectBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * An AppCompat SwitchCompat, not the platform Switch. The layout element must be this class for
   * the assignment in bind to succeed, and the same holds for the Material TextInputEditText
   * below.
   */
  public final SwitchCompat blockingDefectSwitch;

  public final TextInputEditText defectCommentInput;

  public final RecyclerView defectListView;

  public final LoadingBar loadingBar;

  /**
   * An inner LinearLayout found by id. It is separate from the root, which is a FrameLayout.
   */
  public final LinearLayout tripEndDialogContainer;

  public final Button validateButton;

  private FragmentTripDefectBinding(FrameLayout root, SwitchCompat blockingDefectSwitch,
      TextInputEditText defectCommentInput, RecyclerView defectListView, LoadingBar loadingBar,
      LinearLayout tripEndDialogContainer, Button validateButton) {
    this.root = root;
    this.blockingDefectSwitch = blockingDefectSwitch;
    this.defectCommentInput = defectCommentInput;
    this.defectListView = defectListView;
    this.loadingBar = loadingBar;
    this.tripEndDialogContainer = tripEndDialogContainer;
    this.validateButton = validateButton;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentTripDefectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // Unattached inflation returns the root itself, and parent only supplies layout params. With
    // attach true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_trip_defect, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripDefectBinding bind(View rootView) {
    int id;
    // The lookup order decides which id is reported. If both defectListView and validateButton are
    // absent, the message names defectListView, because the break happens at its null check first.
    missingId: {
      id = R.id.blockingDefectSwitch;
      SwitchCompat blockingDefectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockingDefectSwitch == null) {
        break missingId;
      }

      id = R.id.defectCommentInput;
      TextInputEditText defectCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (defectCommentInput == null) {
        break missingId;
      }

      id = R.id.defectListView;
      RecyclerView defectListView = ViewBindings.findChildViewById(rootView, id);
      if (defectListView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tripEndDialogContainer;
      LinearLayout tripEndDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDialogContainer == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new FragmentTripDefectBinding((FrameLayout) rootView, blockingDefectSwitch,
          defectCommentInput, defectListView, loadingBar, tripEndDialogContainer, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentTripDefectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
