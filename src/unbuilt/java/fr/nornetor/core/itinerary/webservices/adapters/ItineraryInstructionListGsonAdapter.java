/*
 * Reads a table of turn-by-turn instructions. The first inner array of the outer array is a header
 * and is dropped, and each later row is mapped by position onto an ItineraryInstruction. Text
 * codes for action, modifier and direction pass through their parsers, with fixed fallbacks when
 * parsing fails. After the rows are read, each startDistance is set from the previous row's
 * distance, and a final arrival instruction with no street name takes the previous instruction's
 * street name.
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

import sj.ItineraryInstruction;

import tj.Action;
import tj.Direction;
import tj.Modifier;

import vj.TextUtils;

public class ItineraryInstructionListGsonAdapter extends TypeAdapter<List<ItineraryInstruction>> {

	private static ItineraryInstructionListGsonAdapter instance = null;
	public static ItineraryInstructionListGsonAdapter getInstance() {
		if(instance == null)
			instance = new ItineraryInstructionListGsonAdapter();

		return instance;
	}

	@Override
	public List<ItineraryInstruction> read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		List<ItineraryInstruction> list = new ArrayList<>();

		int indexHeader = 0;

		in.beginArray();

		while (in.hasNext()) {
			ItineraryInstruction instruction = new ItineraryInstruction();
			// The first data row gets index 0, so indexes match positions in the returned list;
			// the header row's -1 is never stored.
			instruction.index = indexHeader - 1;

			int indexLine = 0;

			in.beginArray();
			while (in.hasNext()) {
				if(indexHeader == 0){
					in.skipValue();

				}else {
					// Position 4 has no branch and falls through to the skip below, as do
					// positions above 7.
					if (indexLine == 0) {
						// Any exception while reading or parsing stores "UNKNOWN"; the modifier
						// and direction below fall back the same way, to "NONE" and "North".
						try{instruction.action = Action.parse(WebserviceJsonReaders.readString(in));}
						catch (Exception e){ 
							instruction.action = "UNKNOWN";
						}

					} else if (indexLine == 1) {
						instruction.streetName = WebserviceJsonReaders.readString(in);

					} else if (indexLine == 2) {
						instruction.distance = WebserviceJsonReaders.readInt( in);
						 
					} else if (indexLine == 3) {
						try {
							instruction.modifier = Modifier.parse(WebserviceJsonReaders.readString(in));
						}catch (Exception e){ 
							instruction.modifier = "NONE";
						}
					
					} else if (indexLine == 5) {
						instruction.angle = WebserviceJsonReaders.readInt( in);
						
					} else if (indexLine == 6) {
						try {
							instruction.direction = Direction.parse(WebserviceJsonReaders.readString(in));
						}catch (Exception e){ 
							instruction.direction = "North";	
						}
						
					} else if (indexLine == 7) {
						instruction.roadNames = new ArrayList<>();

						// A value such as "Main St;;Side Rd" gives two road names because empty
						// pieces are dropped; an empty value leaves an empty list.
						String roadNames = WebserviceJsonReaders.readString(in);
						if(TextUtils.isEmpty(roadNames) == false) {
							for(String roadName : roadNames.split(";")) {
								if(TextUtils.isEmpty(roadName) == false)
									instruction.roadNames.add(roadName);
							}
						}
						

					} else {
						
						in.skipValue();
					}
				}

				indexLine++;

			}
			in.endArray();

			if(indexHeader != 0) {
				list.add(instruction);
			}

			indexHeader++;
		}

		in.endArray();

		// startDistance is the previous row's own distance, not a running total: distances 100,
		// 250 and 80 give start distances 0, 100 and 250.
		for(int i=0; i<list.size();i++) {
			if(i == 0)
				list.get(i).startDistance = 0;
			else 
				list.get(i).startDistance = list.get(i-1).distance;
		}

		if(list.isEmpty())
			return list;

		ItineraryInstruction lastInstruction = list.get(list.size() - 1);
		// The street-name copy needs at least two instructions and an action string exactly equal
		// to "REACHED_YOUR_DESTINATION".
		if(TextUtils.isEmpty(lastInstruction.streetName) && lastInstruction.action.equals("REACHED_YOUR_DESTINATION") && list.size() > 1) {
			lastInstruction.streetName = list.get(list.size() - 2).streetName ;
		}

		return list;
	}


	@Override
	public void write(JsonWriter out, List<ItineraryInstruction> value) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}
}
