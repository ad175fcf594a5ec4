/*
 * Inflates or wraps the fragment_self_care_amount_disagree_modify_fragment layout and keeps twelve
 * required child views in final single-letter fields under a ScrollView root. bind looks up each
 * id in turn, fills the fields in order from b to m, and builds an instance only when every view
 * is found. The first absent id ends the search and is reported in a NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareAmountDisagreeModifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final AutoCompleteTextView f;

  @NonNull
  public final View g;

  @NonNull
  public final Button h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final Button m;

  /**
   * Private, so instances come only from bind; each argument is stored as given in the field of
   * the same letter.
   */
  private FragmentSelfCareAmountDisagreeModifyFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView b, @NonNull View c, @NonNull TextView d, @NonNull View e,
      @NonNull AutoCompleteTextView f, @NonNull View g, @NonNull Button h, @NonNull TextView i,
      @NonNull TextView j, @NonNull TextView k, @NonNull TextView l, @NonNull Button m) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent is used to build the root's layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, because an attaching inflater returns the parent, while
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_self_care_amount_disagree_modify_fragment,
        parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the code after the labelled block can report the exact
    // id that failed.
    int id;
    missingId: {
      // A field's letter follows its place in the constructor, not its id name, so the id that
      // fills each field can be read only from these lookups; for example, b comes from
      // endDateText and h from backButton.
      id = R.id.endDateText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.endStationUnderline;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.endStationSeparator;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.endStationText;
      AutoCompleteTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.endDateUnderline;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.startStationText;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeed; the cast needs the root to be a ScrollView.
      return new FragmentSelfCareAmountDisagreeModifyFragmentBinding((ScrollView) rootView, b, c, d,
          e, f, g, h, i, j, k, l, m);
    }
    // The failing id is turned into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
