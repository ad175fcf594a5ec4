/*
 * Binds the fragment_self_care_loading layout, a LinearLayout root with two images and a title
 * text, to typed fields. Either inflate method inflates the layout and hands its root to bind.
 * bind looks up circularImg, imgLoader and txtTitle in that order and throws on the first one that
 * is absent.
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

public final class FragmentSelfCareLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circularImg;

  @NonNull
  public final ImageView imgLoader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes only views that are non-null.
   */
  private FragmentSelfCareLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circularImg, @NonNull ImageView imgLoader, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.circularImg = circularImg;
    this.imgLoader = imgLoader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so this returns its own root. Attachment happens
    // through addView only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_self_care_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, leaving id set to that view's id for the error message.
    missingId: {
      id = R.id.circularImg;
      ImageView circularImg = ViewBindings.findChildViewById(rootView, id);
      if (circularImg == null) {
        break missingId;
      }

      id = R.id.imgLoader;
      ImageView imgLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgLoader == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSelfCareLoadingBinding((LinearLayout) rootView, circularImg, imgLoader,
          txtTitle);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
