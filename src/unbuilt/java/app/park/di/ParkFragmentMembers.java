/*
 * Setters that write four dependencies straight into ParkFragment's fields, one per method. There
 * is no null check, so a null argument is stored as is. The fields must be public, and the setters
 * may run in any order because none of them reads another field.
 */
package app.park.di;

import com.telmerio.vls.app.park.ParkFragment;
import com.telmerio.vls.app.permissions.PermissionChecker;

import analytics.AnalyticsTracker;
import routing.Router;

public final class ParkFragmentMembers {
    public static void injectAnalyticsTracker(ParkFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void injectPermissionChecker(ParkFragment fragment, PermissionChecker checker) {
        fragment.permissionChecker = checker;
    }

    public static void injectRouter(ParkFragment fragment, Router router) {
        fragment.router = router;
    }

    public static void injectPresenter(ParkFragment fragment, ParkPresenter presenter) {
        fragment.presenter = presenter;
    }
}
