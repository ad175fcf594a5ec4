/*
 * Defines the payload maps handed to the loggers in this package: each concrete class fills its
 * entries once, in its init block, from its constructor arguments. The sealed groups match the
 * logger classes that use them, with StopMinute and Overflow both used by the trip logger. Station
 * and StopMinute values are strings or null, while Messages keeps the foreground flag as a
 * Boolean. Some entries hold null when their input is null, and the key is still present.
 */
package com.telmerio.vls.logging

import app.usecase.BikeStateTrackingUseCase
import app.model.ReleaseBikeResponse
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import booking.BookingModel as Booking

// Log payloads: each event is a map of the fields written with the log entry.
sealed class Event : HashMap<String, Any?>() {

    sealed class Application : Event() {
        class Started : Application() {
            init { put("state", "started") }
        }
        class Stopped : Application() {
            init { put("state", "stopped") }
        }
        class LowMemory : Application() {
            init { put("state", "low_memory") }
        }
    }

    sealed class Overflow : Event() {
        class StationConfigured(
            trip: Trip,
            station: OpenDataStation
        ) : Overflow() {
            init {
                put("bike_number", trip.bikeNumber.toString())
                put("station_number", station.number.toString())
            }
        }
    }

    sealed class Station : Event() {
        class BikeBooked(
            booking: Booking?
        ) : Station() {
            init {
                // Stored as the string "true" or "false"; onBookingFailed passes null, so a failed
                // booking logs "false".
                put("state", (booking != null).toString())
            }
        }

        class BikeReleased(
            bike: Bike,
            response: ReleaseBikeResponse?
        ) : Station() {
            init {
                // This is null when there is no response, as on a failed release, so the map holds
                // the key with a null value.
                put("state", response?.transactionState?.name)
                put("bike_number", bike.number.toString())
            }
        }

        class OngoingTrip(
            trip: Trip?
        ) : Station() {
            init {
                // Records only whether a trip was given: "true" for a trip, or "false" for the
                // null passed by onOngoingTripFailed.
                put("state", (trip != null).toString())
            }
        }
    }

    sealed class StopMinute : Event() {
        class BikeStateChange(
            output: BikeStateTrackingUseCase.Output?
        ) : StopMinute() {
            init {
                // When output is null, as from the trip logger's onError, both entries become null
                // but their keys remain.
                put("state", output?.state?.name)
                put("last_state", output?.lastState?.name)
            }
        }

        class BikeUnlocked(
            trip: Trip
        ) : StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class BikeLocked(
            trip: Trip
        ) : StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class BikeConfigured(
            trip: Trip
        ) : StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class ForceUnlocked(
            trip: Trip
        ) : StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }
    }

    sealed class Messages : Event() {
        class LongTrip(
            isForeground: Boolean
        ) : Messages() {
            init { put("foreground", isForeground) }
        }
        class Unknown(
            message: Map<String, Any?>,
            isForeground: Boolean
        ) : Messages() {
            init {
                // The flag is put before the message entries, so a message key named foreground
                // replaces it: passing {foreground: false} with isForeground = true logs false.
                put("foreground", isForeground)
                message.forEach { (k, v) -> put(k, v) }
            }
        }

        class TripEnded(
            isForeground: Boolean
        ) : Messages() {
            init { put("foreground", isForeground) }
        }

        class TripStarted(
            isForeground: Boolean
        ) : Messages() {
            init { put("foreground", isForeground) }
        }
    }
}
