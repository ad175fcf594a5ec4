// Stand-in for play-services-location: what a location request delivers its results to.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
