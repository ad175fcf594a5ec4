/*
 * Binds the bike_section_item layout: a LinearLayout root with a chevron ImageView, a header
 * LinearLayout and two TextViews. bind resolves the four ids in order and returns a binding only
 * when all are present; otherwise it throws with the name of the first one absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class BikeSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The argument order matches the lookups in bind. The two TextView parameters share a type, so
   * swapping them would still compile.
   */
  private BikeSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull LinearLayout headerLayout,
      @NonNull TextView numberTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.headerLayout = headerLayout;
    this.numberTextView = numberTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view. The parent, when given, only
    // shapes the layout params, and addView below attaches the view only if asked.
    View root = inflater.inflate(R.layout.bike_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeSectionItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so the failure path can report which view was not found.
    int id;
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This runs only after all four children were found. The root cast comes last, so a root
      // that is not a LinearLayout throws ClassCastException here.
      return new BikeSectionItemBinding((LinearLayout) rootView, chevronImageView, headerLayout,
          numberTextView, titleTextView);
    }
    // If chevronImageView and headerLayout resolve but numberTextView does not, id is
    // R.id.numberTextView and titleTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
