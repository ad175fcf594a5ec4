/*
 * Sums all legs' durations in seconds on every call.
 */
package com.garviro.sdk.core.model.entities

class ItineraryDuration(private val itinerary: Itinerary) : () -> Double {

    override fun invoke(): Double = itinerary.legs.sumOf { it.durationSeconds }
}
