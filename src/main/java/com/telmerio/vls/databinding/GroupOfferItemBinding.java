/*
 * Binds a group offer item into typed fields: a LinearLayout holding title, description and
 * learn-more TextViews plus an inner offer LinearLayout. Both inflate overloads hand the inflated
 * root to bind. bind checks each child by id and throws with the first missing id's resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class GroupOfferItemBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Field names differ from the layout ids. descriptionText reads R.id.descriptionTextView,
   * learnMoreText reads R.id.learnMore and titleText reads R.id.titleTextView.
   */
  public final TextView descriptionText;

  public final TextView learnMoreText;

  public final LinearLayout offerLayout;

  public final TextView titleText;

  private GroupOfferItemBinding(LinearLayout root, TextView descriptionText, TextView learnMoreText,
      LinearLayout offerLayout, TextView titleText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.learnMoreText = learnMoreText;
    this.offerLayout = offerLayout;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static GroupOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    // attachToRoot false keeps the returned view as the layout root. When attach is true, the root
    // is added to parent afterward, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.group_offer_item, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupOfferItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // offerLayout is a child found by id and is distinct from the root, even though both are
      // LinearLayouts.
      id = R.id.offerLayout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GroupOfferItemBinding((LinearLayout) rootView, descriptionText, learnMoreText,
          offerLayout, titleText);
    }
    // Reached only through a break, so id holds the failing lookup. For example, a missing
    // learnMore stops the search before offerLayout and titleTextView are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GroupOfferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
