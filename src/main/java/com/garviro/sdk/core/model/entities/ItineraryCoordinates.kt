/*
 * Joins every leg's coordinates, in leg order, into one list.
 */
package com.garviro.sdk.core.model.entities

class ItineraryCoordinates(private val itinerary: Itinerary) : () -> List<Coordinate> {
    override fun invoke(): List<Coordinate> = itinerary.legs.flatMap { it.coordinates }
}
