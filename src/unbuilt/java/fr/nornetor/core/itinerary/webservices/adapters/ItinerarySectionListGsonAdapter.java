/*
 * Parses a JSON array of itinerary sections with the single-section adapter, then post-processes
 * the list as a whole. Each section receives its position as index. When any BIKE section has a
 * SHARED bike type, "REACHED_YOUR_DESTINATION" instructions in bike sections, and in walking
 * sections directly followed by a bike section, are renamed "REACHED_THE_STATION". Last, each
 * section gets the summed total distance of all earlier sections as its offset, and each elevation
 * step gets its distance along the whole itinerary.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import models.ItineraryBikeStep;
import models.ItineraryInstruction;
import models.ItinerarySection;

public class ItinerarySectionListGsonAdapter extends TypeAdapter<List<ItinerarySection>> {

    private static ItinerarySectionListGsonAdapter sInstance;

    private static ItinerarySectionGsonAdapter sSectionAdapter = ItinerarySectionGsonAdapter.getInstance();

    private ItinerarySectionListGsonAdapter() {}


    // Singleton
    public static ItinerarySectionListGsonAdapter getInstance() {

        if (sInstance == null) {
            sInstance = new ItinerarySectionListGsonAdapter();
        }
        return sInstance;
    }

    @Override
    public void write(JsonWriter jsonWriter, List<ItinerarySection> itinerarySections) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public List<ItinerarySection> read(JsonReader jsonReader) throws IOException {

    	if (jsonReader.peek() == JsonToken.NULL) {
    		jsonReader.skipValue();
            return null;
        }

        List<ItinerarySection> sections = new ArrayList<ItinerarySection>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {

        	// A null element in the array yields a null entry, which the numbering loop below
        	// would then dereference.
        	ItinerarySection section = sSectionAdapter.read(jsonReader);
            sections.add(section);
        }
        jsonReader.endArray();

        boolean hasSharedBikeSection = false;

        // Number the sections and detect a shared bike section
        int sectionNumber = 0;
        for (ItinerarySection section : sections) {

        	// Stock the section number
        	section.index = sectionNumber++;

        	// Relies on every BIKE section carrying bike details with a bike type.
        	if (section.transportMode.equals("BIKE") && section.bikeDetails.bikeType.equals("SHARED")) {
        		hasSharedBikeSection = true;
            }
        }

        if (hasSharedBikeSection) {

            for (int i = 0; i < sections.size(); i++) {

            	ItinerarySection section = sections.get(i);
            	ItinerarySection nextSection;
            	// The last section has no successor, so a walking last section is never renamed.
            	if (i < (sections.size() - 1)) {
            		nextSection = sections.get(i + 1);
            	} else {
            		nextSection = null;
            	}

        		if (section.transportMode.equals("BIKE") || (section.transportMode.equals("PEDESTRIAN") && (nextSection != null) && nextSection.transportMode.equals("BIKE"))) {
        			// Instructions come from getInstructions(), so the same rename covers sections
        			// whose details were moved into pedestrian details.
        			for (ItineraryInstruction instruction : section.getInstructions()) {
        				if (instruction.type.equals("REACHED_YOUR_DESTINATION")) {
        					instruction.type = "REACHED_THE_STATION";
        				}
        			}
        		}
            }
        }

        // Set distances
        for (ItinerarySection section : sections) {

            // Set the distance from the previous sections
        	for (ItinerarySection prevSection : sections) {
	           	// Example: totals 1200, 300 and 800 give offsets 0, 1200 and 1500 if
	           	// distanceOffset starts at 0; each section scans the whole list, so the work grows
	           	// with the square of the section count.
	           	if (prevSection.index < section.index) {
	                if (prevSection.getDistances() != null) {
	                	section.distanceOffset += prevSection.getDistances().totalDistance;
	                }
	        	}
        	}

            // Update all section's instructions offsets
        	if (section.getElevations() != null) {
	            for (ItineraryBikeStep step : section.getElevations()) {
	            	// Example: a step at distance 50 in a section with offset 1500 gets
	            	// itineraryDistance 1550.
	            	step.itineraryDistance = section.distanceOffset + step.distance;
	            }
        	}
        }

        return sections;
    }
}
