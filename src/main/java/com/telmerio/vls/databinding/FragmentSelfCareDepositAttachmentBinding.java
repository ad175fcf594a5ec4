/*
 * Inflates or wraps the fragment_self_care_deposit_attachment layout and holds five required child
 * views under a LinearLayout root: three Buttons, a RecyclerView and a TextView. Both inflate
 * overloads pass the inflated view to bind. bind looks up each id in order and builds an instance
 * only if all five are present, otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareDepositAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAttachmentButton;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView maxSizeText;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentSelfCareDepositAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAttachmentButton, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull Button backButton, @NonNull TextView maxSizeText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.addAttachmentButton = addAttachmentButton;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.backButton = backButton;
    this.maxSizeText = maxSizeText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root, not the parent, reaches bind; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_self_care_deposit_attachment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the id that was missing.
    int id;
    missingId: {
      // The search stops at the first miss; if backButton and maxSizeText are both absent, only
      // backButton is reported.
      id = R.id.addAttachmentButton;
      Button addAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentButton == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.maxSizeText;
      TextView maxSizeText = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new FragmentSelfCareDepositAttachmentBinding((LinearLayout) rootView,
          addAttachmentButton, attachmentsRecyclerView, backButton, maxSizeText, submitButton);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
