/*
 * Turns a table of elevation rows into a list of ItineraryBikeStep. The outer array holds inner
 * arrays; the first one is a header and is skipped. Each later row gives distance, elevation and
 * point index by position.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.WebserviceJsonReaders;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sj.ItineraryBikeStep;

public class ItineraryElevationListGsonAdapter extends TypeAdapter<List<ItineraryBikeStep>> {
	private static ItineraryElevationListGsonAdapter instance = null;
	public static ItineraryElevationListGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryElevationListGsonAdapter();

		return instance;
	}

	@Override
	public List<ItineraryBikeStep> read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		List<ItineraryBikeStep> list = new ArrayList<>();

		// Counts the rows read so far; row 0 is the header, so its cells are all skipped and it is
		// not added to the list.
		int indexHeader = 0;

		in.beginArray();

		while (in.hasNext()) {
			ItineraryBikeStep elevation = new ItineraryBikeStep();

			int indexLine = 0;

			in.beginArray();
			while (in.hasNext()) {
				if(indexHeader == 0){
					in.skipValue();

				}else {
					// Cells map by position, so [120, 35.5, 4] gives distance 120, elevation 35.5
					// and pointIndex 4; cells from the fourth on are skipped.
					if (indexLine == 0) {
						elevation.distance = WebserviceJsonReaders.readInt( in);

					} else if (indexLine == 1) {
						elevation.elevation = WebserviceJsonReaders.readDouble( in);

					} else if (indexLine == 2) {
						elevation.pointIndex = WebserviceJsonReaders.readInt( in);

					} else {
						in.skipValue();
					}
				}

				indexLine++;

			}
			in.endArray();

			if(indexHeader != 0) {
				list.add(elevation);
			}

			indexHeader++;
		}

		in.endArray();

		// A table holding only the header returns an empty list, not null.
		return list;
	}


	@Override
	public void write(JsonWriter out, List<ItineraryBikeStep> value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
