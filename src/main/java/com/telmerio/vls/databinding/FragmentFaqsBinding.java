/*
 * Wraps the FAQ screen's layout in an object with typed references to its list, loading bar and
 * four contact buttons. Either inflate overload creates the view tree and forwards its root to
 * bind. bind resolves each required view by id in a fixed order and fails fast on the first one
 * that is missing. Callers read the public final fields and use getRoot to place the LinearLayout
 * root on screen.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentFaqsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faqsList;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Button subscriptionProblemCall;

  @NonNull
  public final Button subscriptionProblemCallHandicap;

  @NonNull
  public final Button subscriptionProblemChat;

  @NonNull
  public final Button subscriptionProblemMail;

  /**
   * Arguments are positional. The four Button parameters share a type, so swapping two of them
   * would still compile but would wire each field to the wrong button.
   */
  private FragmentFaqsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView faqsList,
      @NonNull LoadingBar loadingBar, @NonNull Button subscriptionProblemCall,
      @NonNull Button subscriptionProblemCallHandicap, @NonNull Button subscriptionProblemChat,
      @NonNull Button subscriptionProblemMail) {
    this.rootView = rootView;
    this.faqsList = faqsList;
    this.loadingBar = loadingBar;
    this.subscriptionProblemCall = subscriptionProblemCall;
    this.subscriptionProblemCallHandicap = subscriptionProblemCallHandicap;
    this.subscriptionProblemChat = subscriptionProblemChat;
    this.subscriptionProblemMail = subscriptionProblemMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately with addView, so
    // the inflated root, not the parent, reaches bind. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which one was
    // missing.
    int id;
    // The six lookups run in declaration order, and break leaves the block at the first null. If
    // subscriptionProblemCall is missing, for example, the two call-handicap, chat and mail
    // lookups never run, and the error names subscriptionProblemCall.
    missingId: {
      id = R.id.faqsList;
      RecyclerView faqsList = ViewBindings.findChildViewById(rootView, id);
      if (faqsList == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.subscriptionProblemCall;
      Button subscriptionProblemCall = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemCall == null) {
        break missingId;
      }

      id = R.id.subscriptionProblemCallHandicap;
      Button subscriptionProblemCallHandicap = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemCallHandicap == null) {
        break missingId;
      }

      id = R.id.subscriptionProblemChat;
      Button subscriptionProblemChat = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemChat == null) {
        break missingId;
      }

      id = R.id.subscriptionProblemMail;
      Button subscriptionProblemMail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemMail == null) {
        break missingId;
      }

      return new FragmentFaqsBinding((LinearLayout) rootView, faqsList, loadingBar,
          subscriptionProblemCall, subscriptionProblemCallHandicap, subscriptionProblemChat,
          subscriptionProblemMail);
    }
    // Converts the failing id to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
