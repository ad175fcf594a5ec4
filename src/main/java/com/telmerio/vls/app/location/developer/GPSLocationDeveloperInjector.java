package com.telmerio.vls.app.location.developer;

/**
 * The object that generatedComponent() returns for this activity must implement this interface, or the cast in
 * inject() fails.
 */
public interface GPSLocationDeveloperInjector {
    void injectActivity(GPSLocationDeveloperActivity activity);
}
