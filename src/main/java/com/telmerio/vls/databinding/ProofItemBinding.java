/*
 * Gives typed access to the proof_item layout: four Buttons, two TextViews and a nested
 * LinearLayout beneath a root LinearLayout. The inflate overloads inflate that layout and hand the
 * root to bind. bind resolves the seven children by id in a fixed order and builds the binding
 * only when all are found. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class ProofItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAttach;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnViewPhoto;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView proofName;

  /**
   * Only bind calls this constructor, after confirming that all seven views exist, so the public
   * fields are never null.
   */
  private ProofItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttach,
      @NonNull Button btnDownload, @NonNull Button btnRemove, @NonNull Button btnViewPhoto,
      @NonNull TextView documentName, @NonNull LinearLayout fileLayout,
      @NonNull TextView proofName) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnDownload = btnDownload;
    this.btnRemove = btnRemove;
    this.btnViewPhoto = btnViewPhoto;
    this.documentName = documentName;
    this.fileLayout = fileLayout;
    this.proofName = proofName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProofItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout parameters while leaving
    // attachment to the explicit addView. That call runs only when requested, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.proof_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProofItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from btnAttach through proofName. A break skips
    // construction and leaves id at the failed lookup for the error message.
    missingId: {
      id = R.id.btnAttach;
      Button btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnViewPhoto;
      Button btnViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPhoto == null) {
        break missingId;
      }

      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.proofName;
      TextView proofName = ViewBindings.findChildViewById(rootView, id);
      if (proofName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even though every child was found.
      return new ProofItemBinding((LinearLayout) rootView, btnAttach, btnDownload, btnRemove,
          btnViewPhoto, documentName, fileLayout, proofName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
