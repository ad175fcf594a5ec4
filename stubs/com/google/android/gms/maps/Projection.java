// Stand-in for the Google Maps SDK (not served by the registry): screen and world on a Web Mercator map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    /** The world is 256 dp wide at zoom 0 and doubles at each zoom level. */
    static final double TILE_SIZE_DP = 256.0;

    private final CameraPosition camera;
    private final float widthDp;
    private final float heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The rectangle the camera shows, seen straight down (tilt and bearing are not applied). */
    public VisibleRegion getVisibleRegion() {
        double worldDp = TILE_SIZE_DP * Math.pow(2, camera.zoom);
        double halfX = widthDp / 2.0 / worldDp;
        double halfY = heightDp / 2.0 / worldDp;
        double x = worldX(camera.target.longitude);
        double y = worldY(camera.target.latitude);
        double north = latitude(Math.max(0.0, y - halfY));
        double south = latitude(Math.min(1.0, y + halfY));
        double west = halfX >= 0.5 ? -180.0 : longitude(x - halfX);
        double east = halfX >= 0.5 ? 179.999999 : longitude(x + halfX);
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** Longitude to a world x in [0, 1). */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a world y in [0, 1], 0 at the north edge of the Mercator square. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
