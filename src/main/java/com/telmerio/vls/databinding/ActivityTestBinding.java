/*
 * Binds the views of the activity_test layout to typed, final fields so callers can reach each
 * button, text view, switch, spinner and layout without repeated lookups. Both inflate methods
 * inflate the layout and then call bind, and bind can also be handed an already inflated view.
 * bind resolves nineteen child IDs one after another and builds the binding only when every one is
 * present, so every public field of a returned instance is non-null. A missing ID stops the
 * lookups at once and raises a NullPointerException naming that ID's resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.ljubljana.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * The layout's top view, the same object passed to bind; unlike the child views it is private
   * and reached through getRoot.
   */
  private final CoordinatorLayout root;

  public final TextView buildNumberText;

  public final Button completeAccountButton;

  public final Button createAccountButton;

  public final Button deleteAccountButton;

  public final Button fcmTokenButton;

  public final Button homeActivityButton;

  public final Button infoServiceButton;

  public final LinearLayout mockLayout;

  public final Switch mockSwitch;

  public final Spinner mockUseCaseSpinner;

  public final Button resetPasswordButton;

  public final Button showAccountUuidButton;

  public final Button showDialogTripEndButton;

  public final Button showParkComplaintPageButton;

  public final Button showTrackingLocationButton;

  public final Button showTripEndNotificationButton;

  public final Button validateEmailButton;

  public final Button validateResetPasswordButton;

  public final TextView versionText;

  /**
   * Private, so instances only come from bind, which supplies a non-null value for every argument.
   */
  private ActivityTestBinding(CoordinatorLayout root, TextView buildNumberText,
      Button completeAccountButton, Button createAccountButton, Button deleteAccountButton,
      Button fcmTokenButton, Button homeActivityButton, Button infoServiceButton,
      LinearLayout mockLayout, Switch mockSwitch, Spinner mockUseCaseSpinner,
      Button resetPasswordButton, Button showAccountUuidButton, Button showDialogTripEndButton,
      Button showParkComplaintPageButton, Button showTrackingLocationButton,
      Button showTripEndNotificationButton, Button validateEmailButton,
      Button validateResetPasswordButton, TextView versionText) {
    this.root = root;
    this.buildNumberText = buildNumberText;
    this.completeAccountButton = completeAccountButton;
    this.createAccountButton = createAccountButton;
    this.deleteAccountButton = deleteAccountButton;
    this.fcmTokenButton = fcmTokenButton;
    this.homeActivityButton = homeActivityButton;
    this.infoServiceButton = infoServiceButton;
    this.mockLayout = mockLayout;
    this.mockSwitch = mockSwitch;
    this.mockUseCaseSpinner = mockUseCaseSpinner;
    this.resetPasswordButton = resetPasswordButton;
    this.showAccountUuidButton = showAccountUuidButton;
    this.showDialogTripEndButton = showDialogTripEndButton;
    this.showParkComplaintPageButton = showParkComplaintPageButton;
    this.showTrackingLocationButton = showTrackingLocationButton;
    this.showTripEndNotificationButton = showTripEndNotificationButton;
    this.validateEmailButton = validateEmailButton;
    this.validateResetPasswordButton = validateResetPasswordButton;
    this.versionText = versionText;
  }

  /**
   * Inflates R.layout.activity_test and binds it. The parent goes to the inflater only so it can
   * build LayoutParams for the new root, and attaching happens separately afterwards. For example,
   * inflate(inflater, frame, true) inflates with frame's params, adds the view to frame, then
   * binds that view.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root view itself rather than the
    // parent, which is the view bind needs.
    View view = inflater.inflate(R.layout.activity_test, root, false);
    if (attachToParent) {
      // With attachToParent true, root must be non-null, or this call throws a
      // NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  public static ActivityTestBinding bind(View rootView) {
    // Holds the ID currently being looked up; after a break it still names the missing view for
    // the error message.
    int id;
    // Labeled block used as a single exit: any break skips the constructor call and falls through
    // to the throw below, so a partly filled binding is never returned.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing only the first one in the
      // sequence is reported.
      id = R.id.buildNumberTextView;
      // findChildViewById returns null when no view under rootView has the ID; a view found with
      // the ID but of another class fails on this cast with a ClassCastException instead.
      TextView buildNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buildNumberText == null) {
        break missingId;
      }

      id = R.id.completeAccountButton;
      Button completeAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (completeAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.fcmTokenButton;
      Button fcmTokenButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenButton == null) {
        break missingId;
      }

      id = R.id.homeActivityButton;
      Button homeActivityButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeActivityButton == null) {
        break missingId;
      }

      id = R.id.infoServiceButton;
      Button infoServiceButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (infoServiceButton == null) {
        break missingId;
      }

      id = R.id.mockLayout;
      LinearLayout mockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mockLayout == null) {
        break missingId;
      }

      id = R.id.mockSwitch;
      Switch mockSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (mockSwitch == null) {
        break missingId;
      }

      id = R.id.mockUseCaseSpinner;
      Spinner mockUseCaseSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (mockUseCaseSpinner == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The resource ID and the field name differ here; the lookup goes by the ID, so renaming it
      // in the layout means changing this line.
      id = R.id.showAccountUUID;
      Button showAccountUuidButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showAccountUuidButton == null) {
        break missingId;
      }

      id = R.id.showDialogTripEnd;
      Button showDialogTripEndButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showDialogTripEndButton == null) {
        break missingId;
      }

      id = R.id.showParkComplaintPage;
      Button showParkComplaintPageButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showParkComplaintPageButton == null) {
        break missingId;
      }

      id = R.id.showTrackingLocation;
      Button showTrackingLocationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showTrackingLocationButton == null) {
        break missingId;
      }

      id = R.id.showTripEndNotification;
      Button showTripEndNotificationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showTripEndNotificationButton == null) {
        break missingId;
      }

      id = R.id.validateEmailButton;
      Button validateEmailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateEmailButton == null) {
        break missingId;
      }

      id = R.id.validateResetPasswordButton;
      Button validateResetPasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // rootView is cast only here, after all nineteen lookups succeed, so a root that is not a
      // CoordinatorLayout passes every lookup and then fails with a ClassCastException.
      return new ActivityTestBinding((CoordinatorLayout) rootView, buildNumberText,
          completeAccountButton, createAccountButton, deleteAccountButton, fcmTokenButton,
          homeActivityButton, infoServiceButton, mockLayout, mockSwitch, mockUseCaseSpinner,
          resetPasswordButton, showAccountUuidButton, showDialogTripEndButton,
          showParkComplaintPageButton, showTrackingLocationButton, showTripEndNotificationButton,
          validateEmailButton, validateResetPasswordButton, versionText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the message points at the absent layout entry.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must add the returned root to a
   * hierarchy itself.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
