/*
 * Binds the dialog_trip_end layout, whose ScrollView root holds an ImageView, a LoadingBar, two
 * Buttons, eleven TextViews and a rewards section. bind resolves each view in a fixed order and
 * wraps the rewards view in its own TripEndRewardsBinding, so callers reach that section through
 * field d rather than a plain View. Only a root with every view present yields a binding;
 * otherwise the first missing id is named in a NullPointerException. Callers reach bind through
 * either inflate method or by passing an already inflated root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class DialogTripEndBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView b;

  /**
   * Holds a nested binding rather than a view. bind wraps the view found under rewardsLayout with
   * TripEndRewardsBinding.bind before passing it to the constructor.
   */
  @NonNull
  public final TripEndRewardsBinding d;

  @NonNull
  public final LoadingBar e;

  @NonNull
  public final TextView f;

  @NonNull
  public final Button h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final Button q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * The constructor is private, so bind is the only way to build a binding, and each argument has
   * passed its lookup first.
   */
  private DialogTripEndBinding(@NonNull ScrollView rootView, @NonNull ImageView b,
      @NonNull TripEndRewardsBinding d, @NonNull LoadingBar e, @NonNull TextView f,
      @NonNull Button h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView l,
      @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p,
      @NonNull Button q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.j = j;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }

  /**
   * Returns the root with the narrower ScrollView type instead of the interface's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving back a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bikeImageView;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.rewardsLayout;
      // The rewards view is looked up as a plain View, and the null check comes before the nested
      // bind, so an absent section is reported by this class under the rewardsLayout id.
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      // Wraps the found view so the section's views are reached through that binding. The
      // constructor receives this result, not the View.
      TripEndRewardsBinding binding_d = TripEndRewardsBinding.bind(d);

      id = R.id.loadingBar;
      LoadingBar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tripNumberText;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.dontRecommendButton;
      Button h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.endStationNumberText;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.endStationNameText;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.costText;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.recommendButton;
      Button q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.startStationNumberText;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.startStationNameText;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // The arguments are positional and eleven of them share the TextView type, so reordering
      // them would still compile but attach the wrong text views to f through t.
      return new DialogTripEndBinding((ScrollView) rootView, b, binding_d, e, f, h, i, j, l, m, n,
          o, p, q, r, s, t);
    }
    // Example: with bikeImageView and rewardsLayout present but loadingBar absent, the third step
    // breaks and the message names loadingBar. A missing rewardsLayout stops the search before
    // TripEndRewardsBinding.bind is ever called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
