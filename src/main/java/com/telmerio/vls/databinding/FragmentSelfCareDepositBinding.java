/*
 * Inflates or wraps the fragment_self_care_deposit layout and keeps ten required child views under
 * a ScrollView root: four Buttons, two TextViews besides a title, an ImageView and a LinearLayout
 * container. Both inflate overloads end in bind, which checks each id in turn and either builds
 * the instance from all ten views or throws a NullPointerException naming the first id not found.
 * The fields are final and public, so callers use the views directly and cannot reassign them.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareDepositBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ScrollView, so every instance has a ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addAttachmentsButton;

  @NonNull
  public final ImageView attachmentStatusImage;

  @NonNull
  public final TextView attachmentsConfirmationText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button modifyAttachmentsButton;

  @NonNull
  public final Button sendWithoutAttachmentsButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button validateButton;

  /**
   * Held as a LinearLayout rather than a plain View, so callers can use its layout methods without
   * a cast.
   */
  @NonNull
  public final LinearLayout validateContainer;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchanged, in
   * the order bind looked them up.
   */
  private FragmentSelfCareDepositBinding(@NonNull ScrollView rootView,
      @NonNull Button addAttachmentsButton, @NonNull ImageView attachmentStatusImage,
      @NonNull TextView attachmentsConfirmationText, @NonNull Button cancelButton,
      @NonNull TextView descriptionText, @NonNull Button modifyAttachmentsButton,
      @NonNull Button sendWithoutAttachmentsButton, @NonNull TextView titleText,
      @NonNull Button validateButton, @NonNull LinearLayout validateContainer) {
    this.rootView = rootView;
    this.addAttachmentsButton = addAttachmentsButton;
    this.attachmentStatusImage = attachmentStatusImage;
    this.attachmentsConfirmationText = attachmentsConfirmationText;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.modifyAttachmentsButton = modifyAttachmentsButton;
    this.sendWithoutAttachmentsButton = sendWithoutAttachmentsButton;
    this.titleText = titleText;
    this.validateButton = validateButton;
    this.validateContainer = validateContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no parent provides layout params for the root and the view is
   * left unattached.
   */
  @NonNull
  public static FragmentSelfCareDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, which bind needs;
    // the parent, if any, is used only for layout params at this point.
    View root = inflater.inflate(R.layout.fragment_self_care_deposit, parent, false);
    // attachToParent set to true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareDepositBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it identifies the
    // missing view.
    int id;
    missingId: {
      // The ten ids are checked in alphabetical order and the search stops at the first miss; with
      // both cancelButton and titleText absent, the message names cancelButton.
      id = R.id.addAttachmentsButton;
      Button addAttachmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentsButton == null) {
        break missingId;
      }

      id = R.id.attachmentStatusImage;
      ImageView attachmentStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatusImage == null) {
        break missingId;
      }

      id = R.id.attachmentsConfirmationText;
      TextView attachmentsConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsConfirmationText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.modifyAttachmentsButton;
      Button modifyAttachmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyAttachmentsButton == null) {
        break missingId;
      }

      id = R.id.sendWithoutAttachmentsButton;
      Button sendWithoutAttachmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendWithoutAttachmentsButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.validateContainer;
      LinearLayout validateContainer = ViewBindings.findChildViewById(rootView, id);
      if (validateContainer == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentSelfCareDepositBinding((ScrollView) rootView, addAttachmentsButton,
          attachmentStatusImage, attachmentsConfirmationText, cancelButton, descriptionText,
          modifyAttachmentsButton, sendWithoutAttachmentsButton, titleText, validateButton,
          validateContainer);
    }
    // getResourceName gives the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
