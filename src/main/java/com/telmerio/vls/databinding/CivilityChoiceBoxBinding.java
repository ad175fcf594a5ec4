/*
 * Binds the civility_choice_box layout: a LinearLayout root with three CheckedTextViews and three
 * FrameLayouts held in public final fields. bind looks up all six ids in a fixed order and returns
 * a binding only when each is found. The first missing view ends the search and is named in the
 * thrown NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class CivilityChoiceBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CheckedTextView fields only give access to the views; this class never reads or sets
   * any checked state.
   */
  @NonNull
  public final CheckedTextView checkFemale;

  @NonNull
  public final CheckedTextView checkMale;

  @NonNull
  public final CheckedTextView checkOther;

  @NonNull
  public final FrameLayout choiceOne;

  @NonNull
  public final FrameLayout choiceTwo;

  @NonNull
  public final FrameLayout civilityOther;

  /**
   * The parameters come in two groups of one type each, three CheckedTextViews and then three
   * FrameLayouts. The order within each group must match the call in bind.
   */
  private CivilityChoiceBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkFemale, @NonNull CheckedTextView checkMale,
      @NonNull CheckedTextView checkOther, @NonNull FrameLayout choiceOne,
      @NonNull FrameLayout choiceTwo, @NonNull FrameLayout civilityOther) {
    this.rootView = rootView;
    this.checkFemale = checkFemale;
    this.checkMale = checkMale;
    this.checkOther = checkOther;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.civilityOther = civilityOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CivilityChoiceBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CivilityChoiceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.civility_choice_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CivilityChoiceBoxBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view that was searched last.
    int id;
    missingId: {
      id = R.id.checkFemale;
      CheckedTextView checkFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkFemale == null) {
        break missingId;
      }

      id = R.id.checkMale;
      CheckedTextView checkMale = ViewBindings.findChildViewById(rootView, id);
      if (checkMale == null) {
        break missingId;
      }

      id = R.id.checkOther;
      CheckedTextView checkOther = ViewBindings.findChildViewById(rootView, id);
      if (checkOther == null) {
        break missingId;
      }

      id = R.id.choiceOne;
      FrameLayout choiceOne = ViewBindings.findChildViewById(rootView, id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choiceTwo;
      FrameLayout choiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.civilityOther;
      FrameLayout civilityOther = ViewBindings.findChildViewById(rootView, id);
      if (civilityOther == null) {
        break missingId;
      }

      return new CivilityChoiceBoxBinding((LinearLayout) rootView, checkFemale, checkMale,
          checkOther, choiceOne, choiceTwo, civilityOther);
    }
    // Example: if all three CheckedTextViews and choiceOne resolve but choiceTwo does not, id is
    // R.id.choiceTwo and civilityOther is never looked up. getResourceName then turns that id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
