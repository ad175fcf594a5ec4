/*
 * Assigns dependencies straight into StationActivity fields, one static method per field. Each
 * call overwrites its field without a null check, so those fields must be visible within this
 * package, and the caller picks the order.
 */
package com.telmerio.vls.app.station;

import app.ui.AnalyticsTracker;
import com.telmerio.vls.app.permissions.PermissionChecker;
import org.matomo.sdk.Tracker;

public final class StationActivityFieldInjector {
    public static void injectTracker(StationActivity activity, Tracker tracker) {
        activity.tracker = tracker;
    }

    public static void injectPermissionChecker(StationActivity activity, PermissionChecker checker) {
        activity.permissionChecker = checker;
    }

    public static void injectAnalyticsTracker(StationActivity activity, AnalyticsTracker tracker) {
        activity.analyticsTracker = tracker;
    }

    public static void injectPresenter(StationActivity activity, StationPresenterContract presenter) {
        activity.presenter = presenter;
    }
}
