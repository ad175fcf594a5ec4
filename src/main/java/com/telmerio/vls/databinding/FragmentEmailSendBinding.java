/*
 * Binds the email-send screen's layout to typed view references. inflate builds the layout's view
 * tree and passes its root to bind. bind looks up nine required descendant views by id and hands
 * them, with the root, to the private constructor. The resulting object only holds these
 * references, each final and set once. Lookup stops at the first missing view and throws an
 * exception naming it, so a binding that is returned always has every field set.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentEmailSendBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot. bind casts the view it receives to
   * ScrollView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final View attachmentsSeparator;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView senderEmail;

  @NonNull
  public final LinearLayout senderExtendLayout;

  @NonNull
  public final TextView senderInfo;

  @NonNull
  public final TextView senderToggle;

  private FragmentEmailSendBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull View attachmentsSeparator,
      @NonNull TextView bonusTextView, @NonNull TextView detailsTextView,
      @NonNull EditText messageEditText, @NonNull TextView senderEmail,
      @NonNull LinearLayout senderExtendLayout, @NonNull TextView senderInfo,
      @NonNull TextView senderToggle) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsSeparator = attachmentsSeparator;
    this.bonusTextView = bonusTextView;
    this.detailsTextView = detailsTextView;
    this.messageEditText = messageEditText;
    this.senderEmail = senderEmail;
    this.senderExtendLayout = senderExtendLayout;
    this.senderInfo = senderInfo;
    this.senderToggle = senderToggle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of the parent,
    // and bind needs that root for its cast; the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSendBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, which the exception message then reports.
    int id;
    // Each step sets id before its lookup and breaks out of the block on null. Reaching the return
    // means all nine views were found, in this order. If senderInfo is absent, for example,
    // senderToggle is never checked. A view whose class differs from the declared local type fails
    // the assignment with a ClassCastException instead.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachmentsSeparator;
      View attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSeparator == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.senderEmail;
      TextView senderEmail = ViewBindings.findChildViewById(rootView, id);
      if (senderEmail == null) {
        break missingId;
      }

      id = R.id.senderExtendLayout;
      LinearLayout senderExtendLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderExtendLayout == null) {
        break missingId;
      }

      id = R.id.senderInfo;
      TextView senderInfo = ViewBindings.findChildViewById(rootView, id);
      if (senderInfo == null) {
        break missingId;
      }

      id = R.id.senderToggle;
      TextView senderToggle = ViewBindings.findChildViewById(rootView, id);
      if (senderToggle == null) {
        break missingId;
      }

      return new FragmentEmailSendBinding((ScrollView) rootView, attachmentsRecyclerView,
          attachmentsSeparator, bonusTextView, detailsTextView, messageEditText, senderEmail,
          senderExtendLayout, senderInfo, senderToggle);
    }
    // getResourceName turns the int id into its full name, package:id/entry, so the message ends
    // in something like id/senderInfo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
