/*
 * Binds the offers layout, a LinearLayout root containing a content area, a loading bar and an
 * OffersPickerView, to typed fields. inflate creates the view tree and delegates to bind. bind
 * looks up the three children by id in order and constructs the binding, or throws naming the
 * first id it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.offers.OffersPickerView;
import com.telmerio.vls.ljubljana.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the id content. It is not the root, which stays in rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final OffersPickerView offersPicker;

  private FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LoadingBar loadingBar, @NonNull OffersPickerView offersPicker) {
    this.rootView = rootView;
    this.content = content;
    this.loadingBar = loadingBar;
    this.offersPicker = offersPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The inflated LinearLayout root is attached by
    // addView, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, loadingBar, offersPicker. A null result breaks out immediately, so later
    // ids are not checked.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.offersPicker;
      OffersPickerView offersPicker = ViewBindings.findChildViewById(rootView, id);
      if (offersPicker == null) {
        break missingId;
      }

      return new FragmentOffersBinding((LinearLayout) rootView, content, loadingBar, offersPicker);
    }
    // The message carries the failing id's full resource name, which makes it readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
