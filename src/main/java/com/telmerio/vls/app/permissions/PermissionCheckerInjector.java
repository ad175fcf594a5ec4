/*
 * Assigns a PermissionChecker straight into a PermissionActivity's mChecker field for member
 * injection.
 */
package com.telmerio.vls.app.permissions;

public final class PermissionCheckerInjector {

    public static void injectPermissionChecker(PermissionActivity activity, PermissionChecker permissionChecker) {
        activity.mChecker = permissionChecker;
    }
}
