/*
 * Binds the itinerary layout to typed fields. These include a toolbar, a MotionLayout container, a
 * step list and three option groups, plus a nested binding for an included block of buttons.
 * inflate creates the views and calls bind. bind resolves each view by id, wraps the llButtons
 * view in its own binding, then constructs this object. Any missing id aborts with an exception
 * naming it, so every field of a returned binding is set.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentItineraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartItinerary;

  @NonNull
  public final ImageView ivItinerarySteps;

  /**
   * A nested binding, not a view. bind finds the view with id llButtons and passes it to
   * ItineraryButtonsBinding.bind, so its child views are reached through this field's own fields.
   */
  @NonNull
  public final ItineraryButtonsBinding llButtons;

  @NonNull
  public final LinearLayout llItineraryCheapest;

  @NonNull
  public final LinearLayout llItineraryFastest;

  @NonNull
  public final LinearLayout llItineraryLess;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Declared as MotionLayout, so the view under motionLayoutContainer in the layout must be a
   * MotionLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MotionLayout motionLayoutContainer;

  @NonNull
  public final RecyclerView rvItinerarySteps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItineraryDistance;

  @NonNull
  public final TextView tvItineraryDuration;

  /**
   * Arguments are positional and must match the order of bind's call. llItineraryCheapest,
   * llItineraryFastest and llItineraryLess share the LinearLayout type, and swapping any two of
   * them would compile unnoticed.
   */
  private FragmentItineraryBinding(@NonNull LinearLayout rootView, @NonNull Button btStartItinerary,
      @NonNull ImageView ivItinerarySteps, @NonNull ItineraryButtonsBinding llButtons,
      @NonNull LinearLayout llItineraryCheapest, @NonNull LinearLayout llItineraryFastest,
      @NonNull LinearLayout llItineraryLess, @NonNull LoadingBar loadingBar,
      @NonNull MotionLayout motionLayoutContainer, @NonNull RecyclerView rvItinerarySteps,
      @NonNull Toolbar toolbar, @NonNull TextView tvItineraryDistance,
      @NonNull TextView tvItineraryDuration) {
    this.rootView = rootView;
    this.btStartItinerary = btStartItinerary;
    this.ivItinerarySteps = ivItinerarySteps;
    this.llButtons = llButtons;
    this.llItineraryCheapest = llItineraryCheapest;
    this.llItineraryFastest = llItineraryFastest;
    this.llItineraryLess = llItineraryLess;
    this.loadingBar = loadingBar;
    this.motionLayoutContainer = motionLayoutContainer;
    this.rvItinerarySteps = rvItinerarySteps;
    this.toolbar = toolbar;
    this.tvItineraryDistance = tvItineraryDistance;
    this.tvItineraryDuration = tvItineraryDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the LinearLayout root, which bind casts.
    // Attaching happens only through the explicit addView, and that call requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItineraryBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in order, from btStartItinerary to tvItineraryDuration. Each updates id
    // before searching, and a null breaks out of the block with id still naming that view.
    missingId: {
      id = R.id.btStartItinerary;
      Button btStartItinerary = ViewBindings.findChildViewById(rootView, id);
      if (btStartItinerary == null) {
        break missingId;
      }

      id = R.id.ivItinerarySteps;
      ImageView ivItinerarySteps = ViewBindings.findChildViewById(rootView, id);
      if (ivItinerarySteps == null) {
        break missingId;
      }

      id = R.id.llButtons;
      // Fetched as a plain View because it is handed to another binding rather than stored
      // directly.
      View llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }
      // The nested binding is built right after llButtons is found, before the remaining lookups.
      // Its own checks therefore run before those for llItineraryCheapest and the later ids.
      ItineraryButtonsBinding binding_llButtons = ItineraryButtonsBinding.bind(llButtons);

      id = R.id.llItineraryCheapest;
      LinearLayout llItineraryCheapest = ViewBindings.findChildViewById(rootView, id);
      if (llItineraryCheapest == null) {
        break missingId;
      }

      id = R.id.llItineraryFastest;
      LinearLayout llItineraryFastest = ViewBindings.findChildViewById(rootView, id);
      if (llItineraryFastest == null) {
        break missingId;
      }

      id = R.id.llItineraryLess;
      LinearLayout llItineraryLess = ViewBindings.findChildViewById(rootView, id);
      if (llItineraryLess == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.motionLayoutContainer;
      MotionLayout motionLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutContainer == null) {
        break missingId;
      }

      id = R.id.rvItinerarySteps;
      RecyclerView rvItinerarySteps = ViewBindings.findChildViewById(rootView, id);
      if (rvItinerarySteps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvItineraryDistance;
      TextView tvItineraryDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryDistance == null) {
        break missingId;
      }

      id = R.id.tvItineraryDuration;
      TextView tvItineraryDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new FragmentItineraryBinding((LinearLayout) rootView, btStartItinerary,
          ivItinerarySteps, binding_llButtons, llItineraryCheapest, llItineraryFastest,
          llItineraryLess, loadingBar, motionLayoutContainer, rvItinerarySteps, toolbar,
          tvItineraryDistance, tvItineraryDuration);
    }
    // Converts the last assigned id to its resource name. If toolbar is missing, for example, the
    // message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
