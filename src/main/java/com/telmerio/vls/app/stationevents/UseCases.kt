/*
 * Groups the two queries the presenter uses: one for a page of events, one for an event's details.
 */
package com.telmerio.vls.app.stationevents

import query.EventQuery
import query.ItineraryQuery

interface UseCases {

    val eventDetails: EventQuery

    val activePage: ItineraryQuery
}
