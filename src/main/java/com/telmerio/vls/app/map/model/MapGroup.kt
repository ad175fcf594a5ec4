/*
 * Map marker groups, where each flag tells whether that group's markers may be clustered; SHOPS is
 * the only group that may not.
 */
package com.telmerio.vls.app.map.model

enum class MapGroup(val isClusterable: Boolean) {
    STATIONS(true),
    PARKS(true),
    SHOPS(false),
    PLACES(true),
    ITINERARY(true)
}
