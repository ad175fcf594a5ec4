/*
 * Lists five kinds of user action as plain enum constants.
 */
package com.telmerio.vls.app.dialogs

enum class UserEvent {
    OPEN_PARK,
    FREE_BIKE,
    ADD_STATION_TO_FAVORITE,
    ADD_PARK_TO_FAVORITE,
    BOOK_BIKE,
}
