/*
 * Reads the bike-station block of a bike section into an ItineraryBikeRoadInfo. The "from" and
 * "to" objects both go through the shared ItineraryBikeStationFromToGsonAdapter, and the
 * sharing-system name is read as a string. ItinerarySectionBikeDetailsGsonAdapter reaches this
 * adapter through its "bikeStations" key.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import sj.ItineraryBikeRoadInfo;

import vj.TextUtils;

public class ItineraryBikeStationsGsonAdapter extends TypeAdapter<ItineraryBikeRoadInfo> {

	private static ItineraryBikeStationsGsonAdapter instance = null;
	public static ItineraryBikeStationsGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryBikeStationsGsonAdapter();

		return instance;
	}

	/**
	 * Fetched once when the class initialises, so both ends of the ride are parsed by the same
	 * instance.
	 */
	private static ItineraryBikeStationFromToGsonAdapter fromToAdapter = ItineraryBikeStationFromToGsonAdapter.getInstance();

	@Override
	public ItineraryBikeRoadInfo read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryBikeRoadInfo roadInfo = new ItineraryBikeRoadInfo();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {
			case "from":
				roadInfo.from = fromToAdapter.read(in);
				break;

			case "to":
				roadInfo.to = fromToAdapter.read(in);
				break;

			case "bikeSharingSystemName":
				String serviceName = WebserviceJsonReaders.readString(in);
				// An empty name is replaced by a fixed default label, so bikeSharingSystemName is
				// never left empty once the key is present.
				if(TextUtils.isEmpty(serviceName)==false) {
					roadInfo.bikeSharingSystemName = serviceName;
				}else {
					roadInfo.bikeSharingSystemName = "v\u00e9lo en libre service";
				}
				break;

			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();

		return roadInfo;
	}


	@Override
	public void write(JsonWriter out, ItineraryBikeRoadInfo value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
