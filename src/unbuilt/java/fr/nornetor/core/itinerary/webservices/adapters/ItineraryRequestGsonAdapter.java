/*
 * Serialises an itinerary request into one JSON object. Both dates are formatted by DateParser,
 * waypoints go through the shared WaypointGsonAdapter inside an array, and transport modes are
 * written as plain strings. Bike and navigation details are handed to their own adapters.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;

import java.io.IOException;
import java.util.List;

import qj.DateParser;

import rj.Waypoint;

import sj.ItineraryRequest;

public class ItineraryRequestGsonAdapter extends TypeAdapter<ItineraryRequest> {

	private static ItineraryRequestGsonAdapter instance = null;
	public static ItineraryRequestGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryRequestGsonAdapter();

		return instance;
	}
	
	// Makes sure the shared date adapter is created
	static {
		DateGsonAdapter.getInstance();
	}
	/**
	 * These delegates are resolved once at class initialisation, after the static block above has
	 * run, because static initialisers run in textual order.
	 */
	private static WaypointGsonAdapter waypointAdapter = WaypointGsonAdapter.getInstance();
	private static ItineraryRequestBikeDetailsGsonAdapter bikeDetailsAdapter = ItineraryRequestBikeDetailsGsonAdapter.getInstance();
	private static ItineraryRequestNavigationDetailsGsonAdapter navigationDetailsAdapter = ItineraryRequestNavigationDetailsGsonAdapter.getInstance();

	public ItineraryRequestGsonAdapter() {
		
	}
	
	
	@Override
	public ItineraryRequest read(JsonReader in) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}


	@Override
	public void write(JsonWriter out, ItineraryRequest value) throws IOException {
		if(value == null) {
			out.nullValue();

		}else {
			out.beginObject();

			out.name("datetimeOfArrival").value(DateParser.format(value.arrivalDate));
			out.name("datetimeOfDeparture").value(DateParser.format(value.departureDate));
			// The waypoints array is always opened and closed, so a null list is sent as [] rather
			// than left out.
			out.name("waypoints");out.beginArray(); List<Waypoint> waypoints = value.waypoints; if(waypoints != null) for(Waypoint waypoint :waypoints) waypointAdapter.write(out, waypoint); out.endArray();
			// The same rule applies to transport modes: a null list becomes an empty array.
			out.name("transportModes");out.beginArray(); List<String> transportModes = value.transportModes; if(transportModes != null) for(String transportMode :transportModes) out.value(transportMode); out.endArray();
			// The key is named before delegating, and each delegate writes either an object or a
			// JSON null, so the key always gets a value.
			out.name("bikeDetails"); bikeDetailsAdapter.write(out, value.bikeDetails);
			out.name("navigationDetails"); navigationDetailsAdapter.write(out, value.navigationDetails);
			
			out.endObject();
		} 
	}
}
