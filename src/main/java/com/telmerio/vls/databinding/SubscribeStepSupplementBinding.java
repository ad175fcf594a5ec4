/*
 * Binds the subscribe_step_supplement layout, keeping its LinearLayout root and four children
 * found by ID: itemsList, descriptionText, labelText and nextButton. inflate builds the tree and
 * delegates to bind, which checks the children in that order and throws NullPointerException
 * naming the first that is absent.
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

public final class SubscribeStepSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final Button f;

  /**
   * d and e are both TextViews, so their order must match bind's call: d is the view under
   * descriptionText and e the one under labelText.
   */
  private SubscribeStepSupplementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b,
      @NonNull TextView d, @NonNull TextView e, @NonNull Button f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeStepSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below, not by the inflater, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.subscribe_step_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepSupplementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the failing ID; with labelText
    // and nextButton both missing, labelText is reported.
    missingId: {
      id = R.id.itemsList;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new SubscribeStepSupplementBinding((LinearLayout) rootView, b, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
