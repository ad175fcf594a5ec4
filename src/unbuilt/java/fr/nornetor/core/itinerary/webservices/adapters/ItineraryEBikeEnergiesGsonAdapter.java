/*
 * Reads an object with "min" and "max" keys into an ItineraryEBikeEnergies, parsing each side with
 * the shared ItinerarySectionEnergyGsonAdapter. Other keys are skipped, and a JSON null yields
 * null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import sj.ItineraryEBikeEnergies;

public class ItineraryEBikeEnergiesGsonAdapter extends TypeAdapter<ItineraryEBikeEnergies> {
	private static ItineraryEBikeEnergiesGsonAdapter instance = null;
	public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryEBikeEnergiesGsonAdapter();

		return instance;
	}

	/**
	 * Resolved once at class initialisation; both bounds reuse this instance.
	 */
	private static ItinerarySectionEnergyGsonAdapter energyAdapter = ItinerarySectionEnergyGsonAdapter.getInstance();

	@Override
	public ItineraryEBikeEnergies read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryEBikeEnergies energies = new ItineraryEBikeEnergies();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {
			// If a key appears twice, the later value overwrites the earlier one.
			case "min":
				energies.min = energyAdapter.read(in);
				break;

			case "max":
				energies.max = energyAdapter.read(in);
				break;

			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();

		return energies;
	}


	@Override
	public void write(JsonWriter out, ItineraryEBikeEnergies value) throws IOException {
		throw new IOException("Not implemented yet !");
	}
}
