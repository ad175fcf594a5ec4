/*
 * Reads a distances object that splits a route length into total, recommended, normal and
 * discouraged road distances, each read as an int into RoadTypeDistances. Fields may appear in any
 * order and unknown ones are skipped. A JSON null yields null. Writing is not supported.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import models.RoadTypeDistances;

public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {

	private static RoadTypeDistancesGsonAdapter sInstance;

	// Singleton
	public static RoadTypeDistancesGsonAdapter getInstance() {

		if (sInstance == null) {
			sInstance = new RoadTypeDistancesGsonAdapter();
		}
		return sInstance;
	}

    public void write(JsonWriter jsonWriter, RoadTypeDistances roadTypeDistances) throws IOException {
        // Unlike the sibling adapters, this one fails with a checked IOException rather than a
        // RuntimeException.
        throw new IOException("Not implemented yet !");
    }

    public RoadTypeDistances read(JsonReader jsonReader) throws IOException {

    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            // The null token is consumed so the enclosing object can continue with its next field.
            return null;
        }

        RoadTypeDistances distances = new RoadTypeDistances();

        String fieldName;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

        	fieldName = jsonReader.nextName();

            switch (fieldName) {
            case "total":
            	// totalDistance is the value the section-list adapter sums to build each section's
            	// distance offset.
            	distances.totalDistance = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "recommendedRoads":
            	distances.recommendedDistance = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "normalRoads":
            	distances.normalDistance = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "discouragedRoads":
            	distances.discouragedDistance = WebserviceJsonReaders.readInt(jsonReader);
                break;
            default:
            	// Unknown road categories are skipped, so new server fields do not break parsing.
            	jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return distances;
    }
}
