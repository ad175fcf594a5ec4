/*
 * Sets the presenter field of the given GPSLocationDeveloperActivity, replacing any value already
 * there.
 */
package com.telmerio.vls.app.location.developer;

public final class GPSLocationDeveloperFieldInjector {
    public static void injectPresenter(GPSLocationDeveloperActivity instance,
        GpsLocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
