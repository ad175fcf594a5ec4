/*
 * Reads one energy estimate object into an ItinerarySectionEnergy: assistance, duration and
 * calories as integers and battery as a double, all through WebserviceJsonReaders.
 * ItineraryEBikeEnergiesGsonAdapter uses the shared instance for both its minimum and its maximum.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import sj.ItinerarySectionEnergy;

public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy> {
	private static ItinerarySectionEnergyGsonAdapter instance = null;
	public static ItinerarySectionEnergyGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItinerarySectionEnergyGsonAdapter();

		return instance;
	}

	@Override
	public ItinerarySectionEnergy read(JsonReader in) throws IOException {
		// A JSON null is consumed and null is returned, so a null bound in the parent leaves min
		// or max null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItinerarySectionEnergy energy = new ItinerarySectionEnergy();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {
			case "assistance":
				energy.assistance = WebserviceJsonReaders.readInt( in);
				break;

			case "duration":
				energy.duration = WebserviceJsonReaders.readInt( in);
				break;

			case "battery":
				energy.battery = WebserviceJsonReaders.readDouble( in);
				break;

			case "calories":
				energy.calories = WebserviceJsonReaders.readInt( in);
				break;

			// Unrecognised keys are skipped with their whole value, so extra server fields leave
			// the result unchanged.
			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();

		return energy;
	}


	@Override
	public void write(JsonWriter out, ItinerarySectionEnergy value) throws IOException {
		throw new IOException("Not implemented yet !");
	}
}
