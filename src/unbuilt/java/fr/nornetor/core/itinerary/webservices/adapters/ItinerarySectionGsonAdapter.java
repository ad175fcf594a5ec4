/*
 * Parses one itinerary section object from the webservice JSON into an ItinerarySection, handing
 * nested values to the waypoint-list, e-bike-energies and bike-details adapters. After the object
 * is consumed, read derives a section line from the decoded geometry. For PEDESTRIAN sections it
 * moves the parsed details from bikeDetails into pedestrianDetails. Any other section that still
 * has bike details and no label gets a default label. The nested adapters are held in static
 * fields created when the class loads, so they exist before the first read.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import dates.DateParser;

import geometry.ItinerarySectionLine;

import models.ItineraryBikeStep;
import models.ItineraryInstruction;
import models.ItinerarySection;
import models.ItineraryPedestrianDetails;

import polyline.PolylineDecoder;

import text.TextChecks;

/**
 * Stateless parser shared through getInstance; only read is usable, because write always throws.
 */
public class ItinerarySectionGsonAdapter extends TypeAdapter<ItinerarySection> {

    private static ItinerarySectionGsonAdapter sInstance;

    private static WaypointListGsonAdapter sWaypointListAdapter = WaypointListGsonAdapter.getInstance();
    private static ItineraryEBikeEnergiesGsonAdapter sEBikeEnergiesAdapter = ItineraryEBikeEnergiesGsonAdapter.getInstance();
    private static ItinerarySectionBikeDetailsGsonAdapter sBikeDetailsAdapter = ItinerarySectionBikeDetailsGsonAdapter.getInstance();

    static {
        // Creates the pedestrian-details adapter singleton when this class loads; the returned
        // instance is not kept here.
        ItinerarySectionPedestrianDetailsGsonAdapter.getInstance();
    }


    // Singleton
    public static ItinerarySectionGsonAdapter getInstance() {
        // Created lazily on the first call; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new ItinerarySectionGsonAdapter();
        }
        return sInstance;
    }

    @Override
    public ItinerarySection read(JsonReader jsonReader) throws IOException {

    	// A JSON null stands for a missing section: the token is consumed so the reader stays
    	// aligned, and the caller gets null.
    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            return null;
        }

        ItinerarySection section = new ItinerarySection();

        String fieldName;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

         	fieldName = jsonReader.nextName();

            switch (fieldName) {
            case "geometry":
            	// The geometry arrives as an encoded polyline string and is decoded straight away,
            	// so section.geometry holds the decoded form.
            	section.geometry = PolylineDecoder.decode(WebserviceJsonReaders.readString(jsonReader));
                break;
            case "duration":
            	section.duration = WebserviceJsonReaders.readInt(jsonReader);
                break;
            case "transportMode":
            	section.transportMode = WebserviceJsonReaders.readString(jsonReader);
                break;
            case "estimatedDatetimeOfArrival":
            	section.estimatedArrival = DateParser.parseDate(WebserviceJsonReaders.readString(jsonReader));
                break;
            case "estimatedDatetimeOfDeparture":
            	section.estimatedDeparture = DateParser.parseDate(WebserviceJsonReaders.readString(jsonReader));
                break;
            case "waypoints":
            	// The nested adapter consumes the whole waypoints array, or a null token, leaving
            	// the reader on the next field name.
            	section.waypoints = sWaypointListAdapter.read(jsonReader);
                break;
            case "waypointsIndices":
            	section.waypointIndices = WebserviceJsonReaders.readIntList(jsonReader);
                break;
            case "eBikeDetails":
                // Read but not used
                sEBikeEnergiesAdapter.read(jsonReader);
                break;
            case "details":
            	// The "details" object is always parsed with the bike-details adapter, even for
            	// walking sections; the PEDESTRIAN branch below moves it afterwards.
            	section.bikeDetails = sBikeDetailsAdapter.read(jsonReader);
            	// A non-empty road name becomes the section label; otherwise the label stays unset
            	// here and may get the default below.
            	if ((section.bikeDetails != null) && (section.bikeDetails.roadInfo != null) && !TextChecks.isEmpty(section.bikeDetails.roadInfo.name)) {
                	section.bikeLabel = section.bikeDetails.roadInfo.name;
            	}

            	if ((section.bikeDetails != null) && (section.bikeDetails.elevations != null)) {
	            	// Back-references let each elevation step and instruction reach its owning
	            	// section; they stay valid after the move to pedestrian details because the
	            	// same lists are reused.
	            	for (ItineraryBikeStep step : section.bikeDetails.elevations) {
	            		step.section = section;
	            	}
            	}
               	if ((section.bikeDetails != null) && (section.bikeDetails.instructions != null)) {
	                for (ItineraryInstruction indstruction : section.bikeDetails.instructions) {
	                	indstruction.section = section;
	                }
               	}
                break;
            default:
            	// Unknown fields are skipped whole, so extra server fields do not break parsing.
            	jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

    	// Create section line
    	if (section.geometry != null) {
    		section.sectionLine = new ItinerarySectionLine(section.geometry);
    	}

    	// Walking section: move the details into pedestrian details
    	if (section.transportMode.equals("PEDESTRIAN") && section.bikeDetails != null) {
    		section.pedestrianDetails = new ItineraryPedestrianDetails();
    		section.pedestrianDetails.instructions 		= section.bikeDetails.instructions;
    		section.pedestrianDetails.elevations 		= section.bikeDetails.elevations;
    		section.pedestrianDetails.distances 	    = section.bikeDetails.distances;
    		section.pedestrianDetails.averageSpeed = section.bikeDetails.averageSpeed;
    		section.pedestrianDetails.direction  		= section.bikeDetails.direction;
    		section.pedestrianDetails.verticalGain         = section.bikeDetails.verticalGain;
    		// Clearing bikeDetails keeps walking sections out of the default-label step below.
    		section.bikeDetails = null;
    	}

		if ((section.bikeDetails != null) && TextChecks.isEmpty(section.bikeLabel)) {
			// Reached only for non-pedestrian sections whose details carried no road name.
			section.bikeLabel = "v\u00e9lo en libre service";
		}

        return section;
    }


    @Override
    public void write(JsonWriter jsonWriter, ItinerarySection itinerarySection) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
