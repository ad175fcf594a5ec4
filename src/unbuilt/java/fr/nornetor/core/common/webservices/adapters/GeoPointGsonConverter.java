/*
 * Gson type adapter that stores a GeoPoint as a single "latitude;longitude" string and parses it
 * back, with one instance created on the first getInstance call and shared after that.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import rj.GeoPoint;

import vj.TextUtils;

public class GeoPointGsonConverter extends TypeAdapter<GeoPoint> {
    private static GeoPointGsonConverter instance = null;
    public static GeoPointGsonConverter getInstance() {
        if (instance == null) {
            instance = new GeoPointGsonConverter();
        }

        return instance;
    }

    @Override
    public GeoPoint read(JsonReader in) throws IOException {
        String str = in.nextString();
        if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
            return null;

        } else {
            // Splits on ';', so "48.5;2.25" yields latitude 48.5 and longitude 2.25; any parts
            // after the second are ignored.
            String[] values = str.split(";");

            return new GeoPoint(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
        }
    }

    @Override
    public void write(JsonWriter out, GeoPoint value) throws IOException {
        if (value != null) {
            out.value(value.getLatitude() + ";" + value.getLongitude());

        } else {
            // Writes the literal string "null" rather than a JSON null token, and read maps that
            // string back to null.
            out.value("null");
        }
    }
}
