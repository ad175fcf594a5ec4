/*
 * Converts between routing SDK entities and domain itinerary models, and builds route request
 * parameters from two coordinates. The entry point toItineraries turns each SDK itinerary into a
 * domain one by going down through toSections, toSection, toStep and toLocation, so every point
 * goes through the same coordinate conversion. The object keeps no state of its own, but
 * toItineraries writes into a map the caller owns. Step conversion needs an Android Context to
 * build instruction text.
 */
package itinerary.mapping

import android.content.Context
import com.garviro.sdk.core.model.entities.Coordinate
import com.garviro.sdk.core.model.entities.TravelMode
import com.garviro.sdk.core.model.entities.Leg
import com.garviro.sdk.core.model.entities.LegDistance
import com.garviro.sdk.core.navigation.instructions.Direction
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Bounds
import com.telmerio.cyclocity.vls.domain.model.itinerary.Distances
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Section
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import app.itinerary.ItineraryParameters
import result.RouteResult

object ItineraryMapper {
    /**
     * The preference is always wrapped in TravelMode.Bike2, so every request built here uses that
     * travel mode.
     */
    fun toRouteRequest(
        departure: Coordinate,
        arrival: Coordinate,
        preference: TravelMode.Preference,
        mapId: Int
    ): ItineraryParameters {
        return ItineraryParameters(
            origin = departure,
            destination = arrival,
            travelMode = TravelMode.Bike2(preference),
            mapId = mapId
        )
    }

    /**
     * The third Location argument is always null, so nothing beyond latitude and longitude
     * survives the conversion.
     */
    fun toLocation(dto: Coordinate): Location {
        return Location(
            latitude = dto.latitude,
            longitude = dto.longitude,
            null
        )
    }

    private fun toLocations(list: List<Coordinate>): List<Location> {
        return list.map { toLocation(it) }
    }


    /**
     * Builds the step point inline with the same null third argument as toLocation. It also asks
     * the SDK for an instruction with the flag set to true.
     */
    fun toStep(context: Context, dto: com.garviro.sdk.core.model.entities.Step): Step {
        return Step(
            point = dto.coordinate.run { Location(latitude, longitude, null) },
            angle = dto.angle.toDouble(),
            distance = dto.distance,
            duration = dto.duration,
            isLastStep = dto.isLastStep,
            name = dto.name,
            number = dto.number,
            instruction = dto.getInstruction(context, true).run {
                // The when has no else branch, so it compiles only while Left, Right and Straight
                // cover every Direction subtype.
                Instruction(
                    instructions = instructions,
                    direction = when (direction) {
                        is Direction.Left -> Instruction.Direction.Left
                        is Direction.Right -> Instruction.Direction.Right
                        is Direction.Straight -> Instruction.Direction.Straight
                    }
                )
            },
            previousBearing = dto.previousBearing,
            nextBearing = dto.nextBearing
        )
    }

    /**
     * Several preferences share one type: DEFAULT and SAFEST both give SAFER, so the domain
     * Itinerary cannot tell them apart.
     */
    private fun toItineraryType(preference: TravelMode.Preference): Itinerary.Type = when(preference) {
        TravelMode.Preference.DEFAULT -> Itinerary.Type.SAFER
        TravelMode.Preference.SAFEST -> Itinerary.Type.SAFER
        TravelMode.Preference.FASTEST -> Itinerary.Type.FASTER
        TravelMode.Preference.TOURISM -> Itinerary.Type.RIDE
    }

    fun toSection(context: Context, dto: Leg): Section {
        // Keeps each leg's coordinates and steps in their original order.
        return Section(dto.coordinates.map { toLocation(it) }, dto.steps.map { toStep(context, it) })
    }

    private fun toSections(context: Context, list: List<Leg>): List<Section> {
        return list.map { toSection(context, it) }
    }

    /**
     * The bounds come only from the itinerary's origin and destination, not from the extent of its
     * coordinates.
     */
    private fun toBounds(origin: Coordinate, destination: Coordinate): Bounds {
        return Bounds(
            origin = toLocation(origin),
            destination = toLocation(destination)
        )
    }

    /**
     * Every itinerary in one response gets the same type, because a single preference is passed
     * in. Duration in seconds is narrowed with toInt. As a side effect, each domain itinerary is
     * put into the caller's map with its SDK itinerary as the value, so the SDK object can be
     * found again later. An empty response returns an empty list and leaves the map unchanged.
     */
    fun toItineraries(context: Context, itineraries: MutableMap<Itinerary, com.garviro.sdk.core.model.entities.Itinerary>, response: RouteResult, type: TravelMode.Preference): List<Itinerary> {
        return response.itineraries.map {
            val itinerary = Itinerary(
                type = toItineraryType(type),
                sections = toSections(context, it.legs),
                wayPoints = toLocations(it.coordinates),
                bounds = toBounds(it.origin, it.destination),
                distances = Distances(
                    parking = it.legs.sumOf { leg -> LegDistance(leg)() }.toInt(),
                    total = it.legs.sumOf { leg -> LegDistance(leg)() }.toInt()
                ),
                duration = it.durationSeconds.toInt()
            )
            itineraries[itinerary] = it
            itinerary
        }
    }

    /**
     * This is the reverse of toLocation; Location's third field is dropped.
     */
    fun toCoordinate(dto: Location): Coordinate {
        return Coordinate(
            dto.latitude,
            dto.longitude
        )
    }
}
