/*
 * Builds a TripItem by combining the trip with its subscription period and its start and end
 * stations, each read from a separate repository. execute starts a lookup only for ids the trip
 * actually has, then passes all four sources to SourceMerger.zipLatest with the TripItem
 * constructor. findPeriodItem chains two requests: it reads the subscription with useCache =
 * false, picks the matching period, and then fetches that period's offer to build the PeriodItem.
 */
package com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl

import app.api.OfferApi
import app.api.OpenDataApi
import app.api.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import app.mapping.PeriodItemMapper
import rx.util.SourceMerger
import app.trip.query.TripItemsQuery
import dates.CalendarUtils

class LoadDataUseCaseImpl @Inject constructor(
    private val stationRepository: OpenDataApi,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferApi
) : TripItemsQuery {

    private fun findPeriodItem(input: TripItemsQuery.Input, subId: UUID):
        Observable<PeriodItem> {
        val trip = input.trip
        return subscriptionsRepository.get(input.accountId, subId, useCache = false)
            .flatMap { subscription ->
                // the last period that contains the trip's start date
                val period = subscription.periods.lastOrNull {
                    // Copied to a local val so the null check smart-casts it for isBetween; a null
                    // start date matches no period.
                    val startDate = trip.startDateTime
                    startDate != null && CalendarUtils.isBetween(startDate, it.validityStart, it.validityEnd)
                } ?: throw NoSuchElementException()
                // The item built here always has an empty statuses list and type CURRENT.
                offersRepository.getOffer(period.offerId, false).map { offer ->
                    PeriodItemMapper.createPeriodItem(
                        model = period,
                        subscription = subscription,
                        statuses = emptyList(),
                        offer = offer,
                        type = SubscriptionPeriod.Type.CURRENT
                    )
                }
            }
    }

    override fun execute(input: TripItemsQuery.Input): Observable<TripItem> {
        // load subscription
        val trip = input.trip
        val subscriptionId = trip.subscriptionId
        // Without a subscription id, Observable.empty takes the place of the period lookup; the station
        // lookups below do the same.
        val periodItems = if (subscriptionId != null) {
            findPeriodItem(input, subscriptionId)
        } else Observable.empty<PeriodItem>()

        val startStationId = trip.startStation
        val startStation = if (startStationId != null) {
            stationRepository.getOpenDataStation(startStationId, false)
        } else Observable.empty<OpenDataStation>()

        val endStationId = trip.endStation
        val endStation = if (endStationId != null) {
            stationRepository.getOpenDataStation(endStationId, false)
        } else Observable.empty<OpenDataStation>()

        // ::TripItem receives the four values in the order the sources are listed here.
        return SourceMerger.zipLatest(
            Observable.just(trip),
            periodItems,
            startStation,
            endStation,
            ::TripItem
        )
    }
}
