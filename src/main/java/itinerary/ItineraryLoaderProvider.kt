/*
 * Gives the itinerary presenter access to the GetItineraries loader that fetches routes.
 */
package itinerary

import app.itinerary2.GetItineraries

interface ItineraryLoaderProvider {
    val loader: GetItineraries
}
