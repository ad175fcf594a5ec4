/*
 * Reads one JSON object into an ItineraryBikeStationFromTo, filling its near and selected members
 * from the "near" and "selected" keys through WebserviceJsonReaders.
 * ItineraryBikeStationsGsonAdapter uses the shared instance for both its "from" and "to" keys.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import sj.ItineraryBikeStationFromTo;

public class ItineraryBikeStationFromToGsonAdapter extends TypeAdapter<ItineraryBikeStationFromTo> {

	private static ItineraryBikeStationFromToGsonAdapter instance = null;
	/**
	 * Returns one shared instance, created on the first call; other adapters copy it into static
	 * fields when their classes initialise.
	 */
	public static ItineraryBikeStationFromToGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryBikeStationFromToGsonAdapter();

		return instance;
	}

	@Override
	public ItineraryBikeStationFromTo read(JsonReader in) throws IOException {
		// A JSON null is consumed so the reader moves past it, and the caller's field is left
		// null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryBikeStationFromTo fromTo = new ItineraryBikeStationFromTo();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {
			case "near":
				fromTo.near = WebserviceJsonReaders.readNearBikeStations(in);
				break;

			case "selected":
				fromTo.selected = WebserviceJsonReaders.readSelectedBikeStation(in);
				break;

			// Unknown keys are skipped together with their whole value, nested or not, so extra
			// server fields don't disturb parsing.
			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();

		return fromTo;
	}


	@Override
	public void write(JsonWriter out, ItineraryBikeStationFromTo value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
