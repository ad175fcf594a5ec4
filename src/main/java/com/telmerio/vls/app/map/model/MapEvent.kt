/*
 * Lists the kinds of map events; the constants carry no data.
 */
package com.telmerio.vls.app.map.model

enum class MapEvent {
    FAVORITE,
    ITINERARY,
    SEARCH,
    STATION,
    FRIEND_INVITED,
    SELFCARE_VIA,
    SELFCARE_UNSUBSCRIBE
}
