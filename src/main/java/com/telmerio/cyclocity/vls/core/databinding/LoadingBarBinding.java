/*
 * Binds the progress bar and the error text of the loading_bar layout. inflate adds the layout's
 * views straight into the given parent and then binds that parent. As a result, getRoot returns
 * the caller's own parent rather than a newly inflated view.
 */
package com.telmerio.cyclocity.vls.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class LoadingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingError;

  private LoadingBarBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not a
    // returned view, is passed to bind.
    inflater.inflate(R.layout.loading_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingError;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as a plain View.
      return new LoadingBarBinding(rootView, pbLoading, tvLoadingError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
