/*
 * Binds the subscribe_offer_step layout, whose root is a ScrollView, to twenty named child views:
 * inflate creates the tree and passes it to bind, which finds each required child by ID in a fixed
 * order and only then builds the instance. All fields are final and set once in the private
 * constructor, so the binding reflects the views found at bind time. The first absent ID stops
 * binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.ljubljana.R;

public final class SubscribeOfferStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final InputText c;

  @NonNull
  public final TextView e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final Button k;

  @NonNull
  public final Button l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final TextView s;

  @NonNull
  public final CheckBox t;

  @NonNull
  public final TextView u;

  @NonNull
  public final InputText v;

  @NonNull
  public final LinearLayout x;

  /**
   * Parameters arrive in the same order bind looks them up; many share a type (eight TextViews,
   * seven LinearLayouts), so a swapped argument still compiles but wires a field to the wrong
   * view.
   */
  private SubscribeOfferStepBinding(@NonNull ScrollView rootView, @NonNull TextView b,
      @NonNull InputText c, @NonNull TextView e, @NonNull LinearLayout f, @NonNull LinearLayout g,
      @NonNull LinearLayout h, @NonNull TextView i, @NonNull Button k, @NonNull Button l,
      @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull LinearLayout p,
      @NonNull LinearLayout q, @NonNull LinearLayout r, @NonNull TextView s, @NonNull CheckBox t,
      @NonNull TextView u, @NonNull InputText v, @NonNull LinearLayout x) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.x = x;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeOfferStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeOfferStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, not by the inflater, so passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.subscribe_offer_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeOfferStepBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with id still set to the ID that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      id = R.id.endDateText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.startDateInput;
      // The lookup is generic, so the InputText type comes from this assignment; a view of another
      // type under this ID would fail with ClassCastException rather than return null.
      InputText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.longTermLayout;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.shortTermLayout;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.packageText;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.quantityMinusButton;
      Button k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.quantityPlusButton;
      Button l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.offerDescriptionText;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.offerPriceText;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.offerNameText;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.shortTermDateLayout;
      LinearLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.nextOfferLayout;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.nextOfferText;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.nextOfferCheckBox;
      CheckBox t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      // For example, if startTimeInput is absent but all earlier IDs resolve, id is left at
      // R.id.startTimeInput and the message becomes the prefix plus that ID's full resource name.
      id = R.id.startTimeInput;
      InputText v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.shortTermTimeLayout;
      LinearLayout x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type fails here with
      // ClassCastException after all lookups succeed.
      return new SubscribeOfferStepBinding((ScrollView) rootView, b, c, e, f, g, h, i, k, l, m, n,
          o, p, q, r, s, t, u, v, x);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
