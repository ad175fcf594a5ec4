/*
 * Binds the subscribe_payment_step layout under a ScrollView root to fourteen required children,
 * including a RecyclerView, two CheckBoxes and a custom InputText. inflate builds the tree and
 * calls bind; bind resolves each child by ID in a fixed order, jumping out on the first null, and
 * either constructs the binding or throws NullPointerException naming the missing ID. The fields
 * are final references to the views found at bind time and are not reassigned after construction.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SubscribePaymentStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button b;

  @NonNull
  public final TextView c;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final CheckBox h;

  @NonNull
  public final CheckBox i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final InputText l;

  @NonNull
  public final Button m;

  @NonNull
  public final LinearLayout n;

  @NonNull
  public final TextView o;

  @NonNull
  public final Button p;

  /**
   * Argument order must match the lookups in bind; the three Buttons, four TextViews and three
   * LinearLayouts share types, so a misordered call would compile and swap views silently.
   */
  private SubscribePaymentStepBinding(@NonNull ScrollView rootView, @NonNull Button b,
      @NonNull TextView c, @NonNull LinearLayout e, @NonNull TextView f, @NonNull TextView g,
      @NonNull CheckBox h, @NonNull CheckBox i, @NonNull LinearLayout j, @NonNull RecyclerView k,
      @NonNull InputText l, @NonNull Button m, @NonNull LinearLayout n, @NonNull TextView o,
      @NonNull Button p) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribePaymentStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribePaymentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.subscribe_payment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribePaymentStepBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the ID whose lookup returned null; for example a layout lacking only
    // promoCodeInput stops after paymentList and reports promoCodeInput, never reaching the later
    // checks.
    missingId: {
      id = R.id.cardButton;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.accountDetailsText;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.accountDetailsLayout;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.noPaymentText;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.futurePaymentText;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.partnerOptinCheckBox;
      CheckBox h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.systemOptinCheckBox;
      CheckBox i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.paymentList;
      // findChildViewById is generic, so the RecyclerView type comes from this assignment; a
      // different view type under paymentList would fail with ClassCastException rather than
      // return null.
      RecyclerView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      InputText l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.promoCodeApplyButton;
      Button m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.promoCodeValidText;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; any other root type throws ClassCastException even
      // when every child was found.
      return new SubscribePaymentStepBinding((ScrollView) rootView, b, c, e, f, g, h, i, j, k, l, m,
          n, o, p);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
