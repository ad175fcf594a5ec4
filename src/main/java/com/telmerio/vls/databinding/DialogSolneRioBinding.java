/*
 * Binds the dialog_solne_rio layout: a LinearLayout root holding a TextView under
 * descriptionTextView and a RecyclerView under hoursRecyclerView. bind resolves the text view
 * first, then the list. Only a fully resolved pair yields a binding; any gap throws a
 * NullPointerException naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogSolneRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView hoursRecyclerView;

  private DialogSolneRioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull RecyclerView hoursRecyclerView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.hoursRecyclerView = hoursRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolneRioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the detached
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolneRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens in the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_solne_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolneRioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code after it,
    // skipping the constructor call.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.hoursRecyclerView;
      RecyclerView hoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecyclerView == null) {
        break missingId;
      }

      return new DialogSolneRioBinding((LinearLayout) rootView, descriptionTextView,
          hoursRecyclerView);
    }
    // If both views are missing, only descriptionTextView is reported, because the first break
    // ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
