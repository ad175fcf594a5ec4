/*
 * Parses a pedestrian details object into ItineraryPedestrianDetails field by field. Distances,
 * elevations and instructions are handed to their own adapters, which are held in static fields
 * created when the class loads. Direction, average speed and vertical gain are read directly, and
 * unknown fields are skipped. The fields match the set that the section adapter copies from bike
 * details into pedestrian details. Only reading is supported; write always throws.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import models.ItineraryPedestrianDetails;

public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItineraryPedestrianDetails> {

    private static ItinerarySectionPedestrianDetailsGsonAdapter sInstance;

    private static RoadTypeDistancesGsonAdapter sRoadTypeDistancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static ItineraryElevationListGsonAdapter sElevationListAdapter = ItineraryElevationListGsonAdapter.getInstance();
    private static ItineraryInstructionListGsonAdapter sInstructionListAdapter = ItineraryInstructionListGsonAdapter.getInstance();


    // Singleton
    public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {

        // Created lazily on the first call; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new ItinerarySectionPedestrianDetailsGsonAdapter();
        }
        return sInstance;
    }

    @Override
    public void write(JsonWriter jsonWriter, ItineraryPedestrianDetails itineraryPedestrianDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public ItineraryPedestrianDetails read(JsonReader jsonReader) throws IOException {

    	// A JSON null is consumed and mapped to null details, so callers must allow for a missing
    	// object.
    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            return null;
        }

        ItineraryPedestrianDetails details = new ItineraryPedestrianDetails();

        String fieldName;

        // Begin object
        jsonReader.beginObject();
        // Fields may come in any order; a field that is absent leaves that member at whatever
        // value the new ItineraryPedestrianDetails holds.
        while (jsonReader.hasNext()) {

            fieldName = jsonReader.nextName();

            switch (fieldName) {
            case "distances":
                // The nested adapter consumes the whole distances object, or a null token, before
                // the loop asks for the next name.
                details.distances = sRoadTypeDistancesAdapter.read(jsonReader);
                break;
            case "direction":
            	details.direction = WebserviceJsonReaders.readString(jsonReader);
                break;
            case "averageSpeed":
            	details.averageSpeed = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "verticalGain":
            	details.verticalGain = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "elevations":
            	details.elevations = sElevationListAdapter.read(jsonReader);
                break;
            case "instructions":
            	details.instructions = sInstructionListAdapter.read(jsonReader);
                break;
            default:
            	// Skipping unread values keeps the reader positioned on the next field name.
            	jsonReader.skipValue();
            }
        }

        // End object
        jsonReader.endObject();

        return details;
    }
}
