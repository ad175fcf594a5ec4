/*
 * Binds the section_item layout's root LinearLayout and exposes the TextView found under
 * titleTextView through three fields. inflate loads the layout and passes the root to bind, which
 * performs the same lookup three times and builds the holder only if it succeeds.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

/**
 * title and b are the same TextView as titleTextView, looked up under one id.
 */
public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  private SectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull TextView title, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.b = b;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Only the following addView attaches it, only when asked, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups use R.id.titleTextView on an unchanged view tree, so only the first can
    // break. If it does, the message names titleTextView.
    missingId: {
      id = R.id.titleTextView;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and it runs only after the lookups have passed.
      return new SectionItemBinding((LinearLayout) rootView, b, title, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
