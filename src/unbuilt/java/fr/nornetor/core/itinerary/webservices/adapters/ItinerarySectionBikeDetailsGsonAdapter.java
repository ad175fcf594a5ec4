/*
 * Reads the bike-specific details of an itinerary section into an ItineraryBikeDetails. Scalar
 * keys use WebserviceJsonReaders, and the bike type passes through BikeType.parse. Four shared
 * adapters parse the nested distances, elevations, instructions and bike stations, each turning
 * its own sub-tree into a model object or list. Keys can arrive in any order, and unknown ones are
 * skipped.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;

import sj.ItineraryBikeDetails;

import uj.BikeType;

public class ItinerarySectionBikeDetailsGsonAdapter extends TypeAdapter<ItineraryBikeDetails> {

	private static ItinerarySectionBikeDetailsGsonAdapter instance = null;
	public static ItinerarySectionBikeDetailsGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItinerarySectionBikeDetailsGsonAdapter();

		return instance;
	}

	/**
	 * All four delegates are taken once at class initialisation. The elevation and instruction
	 * tables each drop their header row, and the station reader fills in a default sharing-system
	 * name.
	 */
	private static RoadTypeDistancesGsonAdapter distancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
	private static ItineraryBikeStationsGsonAdapter bikeStationsAdapter = ItineraryBikeStationsGsonAdapter.getInstance();
	private static ItineraryElevationListGsonAdapter elevationListAdapter = ItineraryElevationListGsonAdapter.getInstance();
	private static ItineraryInstructionListGsonAdapter instructionListAdapter = ItineraryInstructionListGsonAdapter.getInstance();

	@Override
	public ItineraryBikeDetails read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryBikeDetails bikeSectionDetails = new ItineraryBikeDetails();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();

			switch (name) {
			
			case "direction":
				bikeSectionDetails.direction = WebserviceJsonReaders.readString(in);
				break;

			case "distances":
				bikeSectionDetails.distances = distancesAdapter.read(in);
				break;

			case "elevations":
				bikeSectionDetails.elevations = elevationListAdapter.read(in);
				break;

			case "instructions":
				bikeSectionDetails.instructions = instructionListAdapter.read(in);
				break;

			case "profile":
				bikeSectionDetails.profile = WebserviceJsonReaders.readString(in);
				break;

			case "bikeStations":
				bikeSectionDetails.bikeStations = bikeStationsAdapter.read(in);
				break;

			case "bikeType":
				// No try block surrounds this call, so anything thrown by BikeType.parse or the
				// reader leaves read and aborts the whole section.
				bikeSectionDetails.bikeType = BikeType.parse(WebserviceJsonReaders.readString(in));
				break;

			case "averageSpeed":
				bikeSectionDetails.averageSpeed = WebserviceJsonReaders.readInt(in);
				break;
				
			case "verticalGain":
				bikeSectionDetails.verticalGain = WebserviceJsonReaders.readInt(in);
				break;

			default:
				in.skipValue();
				break;
			}
		}
		in.endObject();

		return bikeSectionDetails;
	}


	@Override
	public void write(JsonWriter out, ItineraryBikeDetails value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
