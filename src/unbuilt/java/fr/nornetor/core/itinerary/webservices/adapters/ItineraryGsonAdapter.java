/*
 * Reads one itinerary object. Scalar keys come from WebserviceJsonReaders, the two dates pass
 * through DateParser.parse, and waypoints, distances and sections go to their shared adapters.
 * Once the object is closed, each section gets a back link to the itinerary, and its line is
 * appended to one itinerary-wide line in section order.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import qj.DateParser;

import rj.ItinerarySectionLine;

import sj.Itinerary;
import sj.ItinerarySection;

public class ItineraryGsonAdapter extends TypeAdapter<Itinerary> {

	private static ItineraryGsonAdapter instance = null;
	public static ItineraryGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryGsonAdapter();

		return instance;
	}

	/**
	 * The three delegate adapters are looked up once at class initialisation and shared by every
	 * read.
	 */
	private static RoadTypeDistancesGsonAdapter roadTypeDistancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
	private static WaypointListGsonAdapter waypointListAdapter = WaypointListGsonAdapter.getInstance();
	private static ItinerarySectionListGsonAdapter sectionListAdapter = ItinerarySectionListGsonAdapter.getInstance();

	@Override
	public Itinerary read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		Itinerary itinerary = new Itinerary();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {

			case "id":
				itinerary.id = WebserviceJsonReaders.readString(in);
				break;
				
			case "estimatedDatetimeOfArrival":
				// The raw text is read first and then handed to DateParser.parse, so the handling
				// of unusual text is decided by that parser.
				itinerary.estimatedArrival = DateParser.parse(WebserviceJsonReaders.readString(in));
				break;

			case "estimatedDatetimeOfDeparture":
				itinerary.estimatedDeparture = DateParser.parse(WebserviceJsonReaders.readString(in));
				break;

			case "waypoints":
				itinerary.waypoints = waypointListAdapter.read(in);
				break;

			case "distances":
				itinerary.distances = roadTypeDistancesAdapter.read(in);
				break;

			case "sections":
				itinerary.sections = sectionListAdapter.read(in);
				break;
				
			case "title":
				itinerary.title = WebserviceJsonReaders.readString(in);
				break;
				
			case "duration":
				itinerary.duration = WebserviceJsonReaders.readInt(in);
				break;

			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();
		
		// Links each section to its itinerary and merges the section lines into the itinerary line
		for(ItinerarySection section : itinerary.sections) {
			section.itinerary = itinerary;
			
			// The itinerary line is created only once a section exists, so an empty section list
			// leaves it null; a section without a line adds nothing to it.
			if(itinerary.line == null)
				itinerary.line = new ItinerarySectionLine();
			
			if(section.line != null) {
				itinerary.line.add(section.line);
			}
		}
		
		return itinerary;
	}


	@Override
	public void write(JsonWriter out, Itinerary value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
