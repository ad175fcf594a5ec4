package com.telmerio.cyclocity.vls.core.domain.model.bike

import booking.BookingModel as Booking2
import dates.CalendarUtils
import cargo.AdapterItem
import java.util.Date

data class BikeItem(
        private val origin: Bike,
        val booking: Booking2?
) : AdapterItem {
    /**
     * Computed once at construction, while booking expiry is rechecked against the clock on each
     * call.
     */
    private val reserved = origin.status == Bike.Status.RESERVED
    /**
     * Bike having a [Bike.Status.RESERVED] status but without an associated [Booking2]
     */
    private val reservedWithoutBooking = reserved && booking == null
    /**
     * Bike having a [Bike.Status.RESERVED] status and with an associated [Booking2]
     */
    private val bookedWithoutReservation = reserved && booking != null

    fun getBike() = origin

    /**
     * Whether or not the bike can be deposed somewhere. False if the bike has no stand number
     * or if the reservation is still active (i.e. the booking is not expired).
     */
    val isReturnable: Boolean get() {
        return origin.standNumber != null && !isReservationActive
    }

    /**
     * False when there is no booking or no booking date, so only a dated past booking counts as
     * expired.
     */
    val isBookingExpired: Boolean get() {
        val now = CalendarUtils.now()
        val bookingDate: Date? = booking?.date
        return bookingDate != null && CalendarUtils.compare(bookingDate, now) < 0
    }

    /**
     * Whether or not the bike is currently associated to an active reservation.
     * False if the booking is expired or if the bike does not have a
     * [Bike.Status.RESERVED] status.
     */
    val isReservationActive: Boolean get() {
        // A RESERVED bike with no booking never expires here, so it stays active and is never
        // returnable.
        return reserved && !isBookingExpired
    }

    /**
     * The bike has a reservation ([Bike.status] is [Bike.Status.RESERVED]) and an associated booking.
     */
    val isBookedWithoutReservation get() = bookedWithoutReservation

    /**
     * The bike has a reservation ([Bike.status] is [Bike.Status.RESERVED]), but no booking.
     */
    val isReservedWithoutBooking get() = reservedWithoutBooking

    fun matchesAnyBikeType(
            withMechanicals: Boolean,
            withBattery: Boolean,
            withRemovableBattery: Boolean,
            onlyAvailable: Boolean
    ): Boolean {
        // Any one enabled filter is enough; with all three flags false this is always false, and
        // UNKNOWN bike or battery types never match.
        return matchesMechanical(withMechanicals, onlyAvailable)
                || matchesInternalBattery(withBattery, onlyAvailable)
                || matchesRemovableBattery(withRemovableBattery, onlyAvailable)
    }

    private fun matchesInternalBattery(
            withBattery: Boolean,
            onlyAvailable: Boolean
    ): Boolean {
        return withBattery && origin.type == Bike.Type.ELECTRICAL
                && origin.battery.type == BikeBattery.Type.INTERNAL
                && hasStandOrFlag(onlyAvailable)
    }

    private fun matchesRemovableBattery(
            withRemovableBattery: Boolean,
            onlyAvailable: Boolean
    ): Boolean {
        return withRemovableBattery && origin.type == Bike.Type.ELECTRICAL
                && origin.battery.type == BikeBattery.Type.REMOVABLE
                && hasStandOrFlag(onlyAvailable)
    }

    private fun matchesMechanical(
            withMechanicals: Boolean,
            onlyAvailable: Boolean
    ): Boolean {
        return withMechanicals && origin.type == Bike.Type.MECHANICAL && hasStandOrFlag(onlyAvailable)
    }

    /**
     * The stand check applies only when onlyAvailable is true; when false, every bike passes this
     * check.
     */
    private fun hasStandOrFlag(onlyAvailable: Boolean): Boolean {
        return !onlyAvailable || origin.standNumber != null
    }
}
