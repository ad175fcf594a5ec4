/*
 * Binds the R.layout.fragment_magic tree to typed fields for its header, image, message,
 * countdown, progress and skip views, plus a ViewStub placeholder. inflate creates the tree and
 * hands it to bind. bind casts the root, then looks up each child by id in declaration order, and
 * either returns a fully filled binding or throws, naming the first id it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMagicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind takes it from the root itself, not by an id lookup,
   * so it can never be reported missing.
   */
  public final RelativeLayout mainLayout;

  public final LinearLayout countDownLayout;

  public final TextView countDownTextView;

  /**
   * This field holds the stub itself; once a ViewStub is inflated, Android replaces it in the
   * hierarchy, so after that this field no longer refers to a view in the tree.
   */
  public final ViewStub customView;

  public final TextView headerLayout;

  public final RelativeLayout imageLayout;

  public final ImageView imageView;

  public final TextView messageTextView;

  public final ProgressBar progressBar;

  public final TextView skipButton;

  public final TextView titleTextView;

  private FragmentMagicBinding(RelativeLayout rootView, RelativeLayout mainLayout,
      LinearLayout countDownLayout, TextView countDownTextView,
      ViewStub customView, TextView headerLayout,
      RelativeLayout imageLayout, ImageView imageView,
      TextView messageTextView, ProgressBar progressBar,
      TextView skipButton, TextView titleTextView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.customView = customView;
    this.headerLayout = headerLayout;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMagicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly
   * after inflation.
   */
  public static FragmentMagicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagicBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.customView;
      ViewStub customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      TextView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed; rootView and mainLayout are passed as
      // the same object.
      return new FragmentMagicBinding((RelativeLayout) rootView, mainLayout, countDownLayout,
          countDownTextView, customView, headerLayout, imageLayout, imageView, messageTextView,
          progressBar, skipButton, titleTextView);
    }
    // Turns the id left by the failed check into its resource name, so the message names the view;
    // for example, it ends in id/skipButton when the skip text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
