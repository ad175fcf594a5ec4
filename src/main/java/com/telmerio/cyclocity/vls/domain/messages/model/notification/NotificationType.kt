package com.telmerio.cyclocity.vls.domain.messages.model.notification

/**
 * Constants without doc comments are LONG_TRIP and FORGOTTEN_BATTERY; adding one breaks exhaustive
 * when.
 */
enum class NotificationType {

    LONG_TRIP,

    /**
     * Notification indicating a ride start event
     */
    RIDE_START,

    /**
     * Notification indicating a ride end event
     * cf TripEndedNotification
     */
    RIDE_END,

    /**
     * Notification indicating a station event
     */
    STATION_EVENT,

    FORGOTTEN_BATTERY,

}
