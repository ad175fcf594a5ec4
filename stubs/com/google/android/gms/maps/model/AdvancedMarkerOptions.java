// Stand-in for the Google Maps SDK (not served by the registry): android-maps-utils' MarkerManager links against it.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
    public AdvancedMarkerOptions() {
    }
}
