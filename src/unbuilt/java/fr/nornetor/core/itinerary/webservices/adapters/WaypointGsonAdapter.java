/*
 * Converts a single waypoint between JSON and Waypoint in both directions, covering its title,
 * latitude and longitude. Writing emits exactly those three fields, and reading accepts them in
 * any order while skipping unknown ones. Null is written as a JSON null, and a JSON null is read
 * back as null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import geometry.Waypoint;

public class WaypointGsonAdapter extends TypeAdapter<Waypoint> {

    private static WaypointGsonAdapter sInstance;

    // Singleton
    public static WaypointGsonAdapter getInstance() {
        if (sInstance == null) {
            sInstance = new WaypointGsonAdapter();
        }
        return sInstance;
    }

    public void write(JsonWriter jsonWriter, Waypoint waypoint) throws IOException {

        // A null waypoint is written as JSON null so a surrounding array keeps one entry per
        // element.
        if (waypoint == null) {
        	jsonWriter.nullValue();
            return;
        }

    	// Always writes all three fields; read accepts them in any order.
    	jsonWriter.beginObject();

    	// Title
    	jsonWriter.name("title").value(waypoint.title);

    	// Latitude
    	jsonWriter.name("latitude").value(waypoint.latitude);

    	// Longitude
    	jsonWriter.name("longitude").value(waypoint.longitude);

    	jsonWriter.endObject();
    }

    public Waypoint read(JsonReader jsonReader) throws IOException {

    	// Consumes the null token and returns null, matching how write encodes a null waypoint.
    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            return null;
        }

		Waypoint waypoint = new Waypoint();

        String fieldName;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

         	fieldName = jsonReader.nextName();

            switch (fieldName) {
            case "title":
            	waypoint.title = WebserviceJsonReaders.readString(jsonReader);
                break;
            case "latitude":
            	// Coordinates are read as doubles and stored unchanged, with no range check.
            	waypoint.latitude = WebserviceJsonReaders.readDouble(jsonReader);
                break;
            case "longitude":
            	waypoint.longitude = WebserviceJsonReaders.readDouble(jsonReader);
                break;
            default:
            	// Unknown fields are skipped whole to keep the reader aligned.
            	jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return waypoint;
    }
}
