/*
 * Binds the summary step layout, a LinearLayout holding the app's CardSubscriptionDetail view and
 * a Button, into one immutable holder. The inflate methods inflate the layout and hand its root to
 * bind. bind resolves both children by id and throws if either is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.utils.CardSubscriptionDetail;

public final class FragmentSummaryStepBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Typed as the app's CardSubscriptionDetail, so the layout element with this id must be that
   * class. Otherwise the assignment in bind throws ClassCastException.
   */
  public final CardSubscriptionDetail cardSubscriptionDetail;

  public final Button validateStepSummaryButton;

  private FragmentSummaryStepBinding(LinearLayout root,
      CardSubscriptionDetail cardSubscriptionDetail, Button validateStepSummaryButton) {
    this.root = root;
    this.cardSubscriptionDetail = cardSubscriptionDetail;
    this.validateStepSummaryButton = validateStepSummaryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentSummaryStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // With attachToRoot false, the inflater returns the LinearLayout root that bind casts.
    // Attaching happens by hand, and only when attach is true.
    View root = inflater.inflate(R.layout.fragment_summary_step, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSummaryStepBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardSubscriptionDetail;
      CardSubscriptionDetail cardSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.validateStepSummaryButton;
      Button validateStepSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (validateStepSummaryButton == null) {
        break missingId;
      }

      return new FragmentSummaryStepBinding((LinearLayout) rootView, cardSubscriptionDetail,
          validateStepSummaryButton);
    }
    // Reached only through a break, with id holding the first absent view in the order
    // cardSubscriptionDetail, then validateStepSummaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSummaryStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
