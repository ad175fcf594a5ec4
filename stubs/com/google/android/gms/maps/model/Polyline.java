// Stand-in for the Google Maps SDK (not served by the registry): a polyline kept by the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final boolean clickable;
    private final Cap startCap;
    private final Cap endCap;
    private int color;
    private float zIndex;

    /** owner is the map's list of polylines; remove() takes the polyline out of it. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.clickable = options.isClickable();
        this.startCap = options.getStartCap();
        this.endCap = options.getEndCap();
        this.color = options.getColor();
        this.zIndex = options.getZIndex();
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
