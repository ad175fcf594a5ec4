// Stand-in for the Google Maps SDK (not served by the registry): told when a map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
