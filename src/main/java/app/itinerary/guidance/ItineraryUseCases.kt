/*
 * Holder exposing the two use cases the guidance presenter runs asynchronously.
 */
package app.itinerary.guidance

import app.itinerary2.GetItineraries
import app.itinerary2.GetNavigationInfo

internal interface ItineraryUseCases {

    val loadNavigationInfo: GetNavigationInfo
    val loadItineraries: GetItineraries
}
