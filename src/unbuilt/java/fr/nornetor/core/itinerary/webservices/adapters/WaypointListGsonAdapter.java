/*
 * Converts a JSON array of waypoints to and from a List of Waypoint by delegating each element to
 * the waypoint adapter. A null list maps to JSON null and back, and elements keep their array
 * order.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import geometry.Waypoint;

public class WaypointListGsonAdapter extends TypeAdapter<List<Waypoint>> {

    private static WaypointListGsonAdapter sInstance;

    /**
     * The element adapter is fetched once when the class loads and reused for every element.
     */
    private static WaypointGsonAdapter sWaypointAdapter = WaypointGsonAdapter.getInstance();

    private WaypointListGsonAdapter() {}


    // Singleton
    public static WaypointListGsonAdapter getInstance() {
        if (sInstance == null) {
            sInstance = new WaypointListGsonAdapter();
        }
        return sInstance;
    }

    public void write(JsonWriter jsonWriter, List<Waypoint> waypoints) throws IOException {
        // A null list becomes a JSON null rather than an empty array, so read can return null
        // again.
        if (waypoints == null) {
        	jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        for (Waypoint waypoint : waypoints) {
            sWaypointAdapter.write(jsonWriter, waypoint);
        }
        jsonWriter.endArray();
    }

    public List<Waypoint> read(JsonReader jsonReader) throws IOException {

    	// Consumes the null token so the enclosing object can continue with its next field.
    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            return null;
        }

        List<Waypoint> waypoints = new ArrayList<Waypoint>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {

        	// A null element yields a null entry; an empty array yields an empty list, not null.
        	Waypoint waypoint = sWaypointAdapter.read(jsonReader);
        	waypoints.add(waypoint);
        }
        jsonReader.endArray();
        return waypoints;
    }
}
