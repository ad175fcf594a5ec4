// Stand-in for the Google Maps SDK (not served by the registry): a rounded line end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
        super("Round");
    }
}
