/*
 * Binds the R.layout.step_indicator tree: a LinearLayout root with a nested LinearLayout
 * indicatorContainer, two ImageButtons, previousButton and nextButton, and a TextView pageText.
 * The inflate overloads build the tree and delegate to bind. bind resolves the four views in
 * alphabetical order and builds the binding, and it can also be handed an existing root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class StepIndicatorBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ImageButton previousButton;

  /**
   * nextButton and previousButton share a type, so swapping them still compiles but inverts the
   * buttons; bind passes nextButton before pageText and previousButton.
   */
  private StepIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull ImageButton nextButton,
      @NonNull TextView pageText, @NonNull ImageButton previousButton) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.nextButton = nextButton;
    this.pageText = pageText;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned View is the indicator's own root.
    View root = inflater.inflate(R.layout.step_indicator, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing view and id names it; for example, if both buttons are
    // missing, nextButton is reported because it is looked up first.
    missingId: {
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // Because findChildViewById is generic, a view under R.id.nextButton that is not an
      // ImageButton throws ClassCastException at this assignment.
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageText;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new StepIndicatorBinding((LinearLayout) rootView, indicatorContainer, nextButton,
          pageText, previousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
