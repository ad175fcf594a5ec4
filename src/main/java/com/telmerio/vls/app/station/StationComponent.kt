/*
 * Groups the account, offer, booking, release, station-loading and bookmark use cases that the
 * station screen needs behind one interface, so they travel as a single dependency.
 */
package com.telmerio.vls.app.station

import account.AccountEditor
import queries.OfferQuery
import bike.booking.BikeBookingUseCase
import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.ReleaseBikeUseCase
import bike.booking.StationBikesUseCase

interface StationComponent {

    val loadData: LoadAccount

    val authenticate: AccountEditor

    val getOffer: OfferQuery

    val releaseBike: ReleaseBikeUseCase

    val bookBike: BikeBookingUseCase

    val loadStation: StationBikesUseCase

    val bookmark: BookmarkStation
}
