/*
 * Gives typed access to the views of the dialog_profile_preferences layout: five SwitchCompat
 * toggles and three TextViews under a LinearLayout root. Both inflate methods end in bind, and
 * bind can also be called on a root that was inflated elsewhere. bind looks up the eight views one
 * by one and builds the binding only if all of them exist; otherwise it throws a
 * NullPointerException that names the first absent one. Every field is final and set once in the
 * private constructor, so a binding always points at the one view tree it was built from.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class DialogProfilePreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat b;

  @NonNull
  public final TextView c;

  @NonNull
  public final SwitchCompat d;

  @NonNull
  public final SwitchCompat e;

  @NonNull
  public final TextView g;

  @NonNull
  public final SwitchCompat h;

  @NonNull
  public final TextView i;

  @NonNull
  public final SwitchCompat j;

  private DialogProfilePreferencesBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat b,
      @NonNull TextView c, @NonNull SwitchCompat d, @NonNull SwitchCompat e, @NonNull TextView g,
      @NonNull SwitchCompat h, @NonNull TextView i, @NonNull SwitchCompat j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout parameters for that
    // container. The inflater never attaches; the explicit addView below does, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_profile_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePreferencesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.marketingSwitch;
      SwitchCompat b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.partnerOptinDescription;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.partnerSwitch;
      SwitchCompat d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.systemSwitch;
      SwitchCompat e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.notificationsDescription;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.bonusDescription;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.bonusSwitch;
      SwitchCompat j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. A root that is not a LinearLayout fails this cast
      // with a ClassCastException instead.
      return new DialogProfilePreferencesBinding((LinearLayout) rootView, b, c, d, e, g, h, i, j);
    }
    // Example: if marketingSwitch is found but partnerOptinDescription is not, the second step
    // breaks. id still holds partnerOptinDescription, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
