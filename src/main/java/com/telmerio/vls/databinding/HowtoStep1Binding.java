/*
 * Holds the views of the first how-to step layout: a RelativeLayout holding a features
 * LinearLayout and three TextViews. The inflate overloads pass the inflated root to bind. bind
 * finds each child by id and throws NullPointerException carrying the first missing id's resource
 * name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class HowtoStep1Binding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout featuresLayout;

  /**
   * Typed as a TextView and bound from R.id.skipButtonStep1, so the layout must declare a
   * TextView, or a subclass of it, under that id.
   */
  public final TextView skipButton;

  public final TextView step1Feature3Text;

  public final TextView titleText;

  private HowtoStep1Binding(RelativeLayout root, LinearLayout featuresLayout, TextView skipButton,
      TextView step1Feature3Text, TextView titleText) {
    this.root = root;
    this.featuresLayout = featuresLayout;
    this.skipButton = skipButton;
    this.step1Feature3Text = step1Feature3Text;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static HowtoStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    // Unattached inflation returns the RelativeLayout root. attach true then adds the root to
    // parent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.howto_step_1, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HowtoStep1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.featuresLayout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.skipButtonStep1;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.step1Feature3TextView;
      TextView step1Feature3Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Feature3Text == null) {
        break missingId;
      }

      // R.id.titleTextView is also looked up by GroupOfferItemBinding. Sharing the id works
      // because each lookup is limited to the views under its own rootView.
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new HowtoStep1Binding((RelativeLayout) rootView, featuresLayout, skipButton,
          step1Feature3Text, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HowtoStep1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
