/*
 * Binds the fragment_self_care_sales layout, a LinearLayout root with four text views, a button
 * and a RecyclerView, to typed fields. The inflate overloads inflate the layout and call bind,
 * which looks up all six children in a fixed order. Only when every lookup succeeds does bind
 * build the instance. On the first miss it throws NullPointerException naming that id. Fields are
 * final, set once by the private constructor.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class FragmentSelfCareSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance comes from bind with six non-null views.
   */
  private FragmentSelfCareSalesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button downloadButton, @NonNull TextView question,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectionTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.downloadButton = downloadButton;
    this.question = question;
    this.recyclerView = recyclerView;
    this.selectionTitle = selectionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_self_care_sales, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSalesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block before construction, with id naming it.
    missingId: {
      // R.id.description and R.id.recyclerView are shared with other layouts; each search is
      // limited to this root's views, so views from another screen cannot match.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentSelfCareSalesBinding((LinearLayout) rootView, description, downloadButton,
          question, recyclerView, selectionTitle, title);
    }
    // Only the first missing id in lookup order is reported. For example, a layout lacking both
    // question and title yields a message naming question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
