// Stand-in for the Google Maps SDK (not served by the registry): makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(map -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
        });
    }

    /** The largest zoom at which the bounds fit the map less padding pixels on each side, looking straight down. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // Before layout, the screen's size is used for the frame. The Maps SDK instead throws
        // IllegalStateException for a bounds update applied before the map has been laid out.
        return new CameraUpdate(map -> {
            float[] size = map.sizeDp();
            float paddingDp = padding / map.density();
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            if (east < west) east += 1.0;
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            double width = Math.max(1.0, size[0] - 2 * paddingDp);
            double height = Math.max(1.0, size[1] - 2 * paddingDp);
            double zoomX = east > west ? log2(width / (Projection.TILE_SIZE_DP * (east - west))) : GoogleMap.MAX_ZOOM;
            double zoomY = south > north ? log2(height / (Projection.TILE_SIZE_DP * (south - north))) : GoogleMap.MAX_ZOOM;
            double centerX = (west + east) / 2.0;
            LatLng center = new LatLng(Projection.latitude((north + south) / 2.0),
                    Projection.longitude(centerX >= 1.0 ? centerX - 1.0 : centerX));
            return new CameraPosition(center, (float) Math.min(zoomX, zoomY), 0f, 0f);
        });
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(current.target, current.zoom - 1f, current.tilt, current.bearing);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
