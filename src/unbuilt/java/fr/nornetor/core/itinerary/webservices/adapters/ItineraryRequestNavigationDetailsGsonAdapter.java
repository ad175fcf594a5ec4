/*
 * Writes the navigation details of an itinerary request as an object holding only the transport
 * mode, or a JSON null when the value is null. ItineraryRequestGsonAdapter uses it for its
 * "navigationDetails" key.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import sj.ItineraryRequestNavigationDetails;

public class ItineraryRequestNavigationDetailsGsonAdapter extends TypeAdapter<ItineraryRequestNavigationDetails> {

	private static ItineraryRequestNavigationDetailsGsonAdapter instance = null;
	public static ItineraryRequestNavigationDetailsGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryRequestNavigationDetailsGsonAdapter();

		return instance;
	}

	public ItineraryRequestNavigationDetailsGsonAdapter() {
		
	}
	
	
	@Override
	public ItineraryRequestNavigationDetails read(JsonReader in) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}


	@Override
	public void write(JsonWriter out, ItineraryRequestNavigationDetails value) throws IOException {
		if(value == null) {
			out.nullValue();

		}else {
			out.beginObject();

			// The transport mode string is written as it is, with no toApiValue conversion, unlike
			// the bike details.
			out.name("transportMode").value(value.transportMode);
			
			out.endObject();
		} 
	}
}
