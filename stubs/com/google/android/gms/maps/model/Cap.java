// Stand-in for the Google Maps SDK (not served by the registry): the shape of a line's end.
package com.google.android.gms.maps.model;

public class Cap {
    private final String name;

    protected Cap(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "[" + name + "Cap]";
    }
}
