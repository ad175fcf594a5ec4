/*
 * Binds the fragment_self_care_list layout, whose root is a ScrollView, to typed final fields so
 * callers can reach its child views without looking them up themselves. The inflate methods
 * inflate the layout and pass its root to bind, or a caller can call bind on a root that is
 * already inflated. bind looks up eleven child views by id in a fixed order and builds the object
 * only when every one is found. Otherwise it throws, naming the first id that is missing. Every
 * field is set once in the private constructor and never reassigned.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;

public final class FragmentSelfCareListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ScrollView type
   * rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingBar loadingBarSelfcare;

  @NonNull
  public final LinearLayout selfCareHorizontalListHorizontalView;

  @NonNull
  public final RecyclerView selfCareHorizontalListRecyclerView;

  @NonNull
  public final TextView selfCareHorizontalListTitle;

  @NonNull
  public final ImageView selfCareIllustration;

  @NonNull
  public final RecyclerView selfCareList;

  @NonNull
  public final TextView selfCareListTitle;

  @NonNull
  public final LinearLayout selfCareOngoingTripsHorizontalView;

  @NonNull
  public final TextView selfCareOngoingTripsTitle;

  @NonNull
  public final ViewPager2 selfCareOngoingTripsViewPager;

  @NonNull
  public final StepperIndicatorView selfcareStepIndicator;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentSelfCareListBinding(@NonNull ScrollView rootView,
      @NonNull LoadingBar loadingBarSelfcare,
      @NonNull LinearLayout selfCareHorizontalListHorizontalView,
      @NonNull RecyclerView selfCareHorizontalListRecyclerView,
      @NonNull TextView selfCareHorizontalListTitle, @NonNull ImageView selfCareIllustration,
      @NonNull RecyclerView selfCareList, @NonNull TextView selfCareListTitle,
      @NonNull LinearLayout selfCareOngoingTripsHorizontalView,
      @NonNull TextView selfCareOngoingTripsTitle,
      @NonNull ViewPager2 selfCareOngoingTripsViewPager,
      @NonNull StepperIndicatorView selfcareStepIndicator) {
    this.rootView = rootView;
    this.loadingBarSelfcare = loadingBarSelfcare;
    this.selfCareHorizontalListHorizontalView = selfCareHorizontalListHorizontalView;
    this.selfCareHorizontalListRecyclerView = selfCareHorizontalListRecyclerView;
    this.selfCareHorizontalListTitle = selfCareHorizontalListTitle;
    this.selfCareIllustration = selfCareIllustration;
    this.selfCareList = selfCareList;
    this.selfCareListTitle = selfCareListTitle;
    this.selfCareOngoingTripsHorizontalView = selfCareOngoingTripsHorizontalView;
    this.selfCareOngoingTripsTitle = selfCareOngoingTripsTitle;
    this.selfCareOngoingTripsViewPager = selfCareOngoingTripsViewPager;
    this.selfcareStepIndicator = selfcareStepIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container, but attachment is
    // always false here. Because of that, inflate returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_self_care_list, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return; only a complete
    // set of views reaches the constructor.
    missingId: {
      id = R.id.loadingBarSelfcare;
      // findChildViewById searches within rootView and gives null when no view has the id. A view
      // of another class under that id fails the cast to the declared type with
      // ClassCastException.
      LoadingBar loadingBarSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarSelfcare == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListHorizontalView;
      LinearLayout selfCareHorizontalListHorizontalView = ViewBindings.findChildViewById(rootView,
          id);
      if (selfCareHorizontalListHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListRecyclerView;
      RecyclerView selfCareHorizontalListRecyclerView = ViewBindings.findChildViewById(rootView,
          id);
      if (selfCareHorizontalListRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListTitle;
      TextView selfCareHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.selfCareIllustration;
      ImageView selfCareIllustration = ViewBindings.findChildViewById(rootView, id);
      if (selfCareIllustration == null) {
        break missingId;
      }

      id = R.id.selfCareList;
      RecyclerView selfCareList = ViewBindings.findChildViewById(rootView, id);
      if (selfCareList == null) {
        break missingId;
      }

      id = R.id.selfCareListTitle;
      TextView selfCareListTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareListTitle == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsHorizontalView;
      LinearLayout selfCareOngoingTripsHorizontalView = ViewBindings.findChildViewById(rootView,
          id);
      if (selfCareOngoingTripsHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsTitle;
      TextView selfCareOngoingTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareOngoingTripsTitle == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsViewPager;
      ViewPager2 selfCareOngoingTripsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (selfCareOngoingTripsViewPager == null) {
        break missingId;
      }

      id = R.id.selfcareStepIndicator;
      StepperIndicatorView selfcareStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selfcareStepIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; binding any other root type throws
      // ClassCastException.
      return new FragmentSelfCareListBinding((ScrollView) rootView, loadingBarSelfcare,
          selfCareHorizontalListHorizontalView, selfCareHorizontalListRecyclerView,
          selfCareHorizontalListTitle, selfCareIllustration, selfCareList, selfCareListTitle,
          selfCareOngoingTripsHorizontalView, selfCareOngoingTripsTitle,
          selfCareOngoingTripsViewPager, selfcareStepIndicator);
    }
    // Reached only after a break, so id is the first missing view in lookup order. For example, if
    // both selfCareList and selfcareStepIndicator are absent, the message names selfCareList
    // because it is checked sixth and the indicator last.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, in package:type/entry form, so the missing view
    // can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
