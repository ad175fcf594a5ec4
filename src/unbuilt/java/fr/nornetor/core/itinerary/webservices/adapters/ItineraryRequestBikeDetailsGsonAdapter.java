/*
 * Writes the bike preferences of an itinerary request as a JSON object. Bike and motor types are
 * converted by their toApiValue helpers, and the other fields are written as they are. A null
 * value becomes a JSON null. ItineraryRequestGsonAdapter calls this for its "bikeDetails" key.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import sj.ItineraryRequestBikeDetails;

import uj.BikeType;
import uj.MotorType;

public class ItineraryRequestBikeDetailsGsonAdapter extends TypeAdapter<ItineraryRequestBikeDetails> {

	private static ItineraryRequestBikeDetailsGsonAdapter instance = null;
	public static ItineraryRequestBikeDetailsGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryRequestBikeDetailsGsonAdapter();

		return instance;
	}

	public ItineraryRequestBikeDetailsGsonAdapter() {
		
	}
	
	
	@Override
	public ItineraryRequestBikeDetails read(JsonReader in) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}


	@Override
	public void write(JsonWriter out, ItineraryRequestBikeDetails value) throws IOException {
		if(value == null) {
			out.nullValue();

		}else {
			out.beginObject();

			// All seven keys are written, in this order, whenever value is non-null.
			out.name("bikeType").value(BikeType.toApiValue(value.bikeType));
			out.name("profile").value(value.profile);
			out.name("averageSpeed").value(value.averageSpeed);
			out.name("motorType").value(MotorType.toApiValue(value.motorType));
			out.name("batteryCapacity").value(value.batteryCapacity);
			out.name("electricPower").value(value.electricPower);
			out.name("eBike").value(value.eBike);
			
			out.endObject();
		} 
	}
}
