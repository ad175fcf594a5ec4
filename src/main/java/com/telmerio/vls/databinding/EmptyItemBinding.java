/*
 * Wraps the inflated empty_item layout, whose root is a LinearLayout, and exposes its TextView
 * through typed fields. Both inflate overloads end in bind, and callers may also call bind
 * directly on a view that is already inflated. bind looks each field up by id and either builds
 * the binding or throws an exception that names the id it could not find.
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
 * emptyMessage, messageTextView and emptyText are the same TextView, looked up under one id.
 */
public final class EmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView messageTextView;

  private EmptyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyMessage,
      @NonNull TextView emptyText, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptyText = emptyText;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so a given parent only supplies layout
    // parameters. The actual attaching is done afterwards by addView, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block lets the code after it report
    // exactly the lookup that came back null.
    missingId: {
      id = R.id.emptyText;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class ends in
      // ClassCastException here, after every lookup has already succeeded.
      return new EmptyItemBinding((LinearLayout) rootView, emptyMessage, emptyText,
          messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
