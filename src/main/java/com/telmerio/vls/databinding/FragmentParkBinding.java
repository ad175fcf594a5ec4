/*
 * Binds the park detail layout, a ScrollView root with twenty-three required child views, to
 * single-letter public fields. inflate creates the views and calls bind. bind maps each resource
 * id to a field, in an order unrelated to the alphabetical field order, and stops with an
 * exception at the first id it cannot find. Because the field names do not match the ids, bind is
 * the only record of which field holds which view.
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

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentParkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from parkSurveillanceLayout. C, D and b come from parkAvailableLayout, parkAvailableText
   * and parkCapacityText, as the lookups in bind show.
   */
  @NonNull
  public final LinearLayout A;

  @NonNull
  public final LinearLayout C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView b;

  @NonNull
  public final Button c;

  @NonNull
  public final Button f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final LoadingBar n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final TextView r;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final TextView t;

  @NonNull
  public final ImageView u;

  @NonNull
  public final LinearLayout v;

  @NonNull
  public final TextView w;

  @NonNull
  public final LinearLayout y;

  @NonNull
  public final TextView z;

  /**
   * Twenty-four positional parameters, thirteen of them TextView or LinearLayout of matching
   * types. The call in bind must list them in exactly this order, because a swap would compile and
   * silently bind a field to a different view.
   */
  private FragmentParkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout A,
      @NonNull LinearLayout C, @NonNull TextView D, @NonNull TextView b, @NonNull Button c,
      @NonNull Button f, @NonNull TextView g, @NonNull TextView h, @NonNull LinearLayout i,
      @NonNull TextView j, @NonNull LinearLayout k, @NonNull LoadingBar n, @NonNull TextView o,
      @NonNull TextView p, @NonNull LinearLayout q, @NonNull TextView r, @NonNull LinearLayout s,
      @NonNull TextView t, @NonNull ImageView u, @NonNull LinearLayout v, @NonNull TextView w,
      @NonNull LinearLayout y, @NonNull TextView z) {
    this.rootView = rootView;
    this.A = A;
    this.C = C;
    this.D = D;
    this.b = b;
    this.c = c;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root, which bind casts. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from parkSurveillanceLayout to parkLockerText. The first null breaks out with id
    // set to that view's id, so later views are not checked.
    missingId: {
      id = R.id.parkSurveillanceLayout;
      LinearLayout A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.parkAvailableLayout;
      LinearLayout C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.parkAvailableText;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.parkCapacityText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.openParkButton;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.parkAddressText;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.parkClosedText;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.parkCommentsLayout;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.parkCommentsText;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.parkElectricSupportLayout;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Bound under the shared id loadingBar, unlike the park-prefixed ids around it.
      id = R.id.loadingBar;
      LoadingBar n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.parkNameText;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.parkNumberText;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.parkOpeningHoursLayout;
      LinearLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.parkOpeningHoursText;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.parkPriceLayout;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.parkPriceText;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.parkAccessImage;
      ImageView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.parkAccessLayout;
      LinearLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.parkAccessText;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.parkLockerLayout;
      LinearLayout y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.parkLockerText;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty-three views were found.
      return new FragmentParkBinding((ScrollView) rootView, A, C, D, b, c, f, g, h, i, j, k, n, o,
          p, q, r, s, t, u, v, w, y, z);
    }
    // Names the first missing view. If parkPriceText is absent, for example, the message ends in
    // id/parkPriceText, and parkAccessImage through parkLockerText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
