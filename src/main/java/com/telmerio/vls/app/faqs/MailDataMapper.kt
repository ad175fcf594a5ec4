/*
 * Turns a park, subscription period, transaction or trip into the matching SendMailData variant by
 * copying selected fields; the transaction and trip mappings return null when a required id is
 * missing.
 */
package com.telmerio.vls.app.faqs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import kotlin.math.roundToInt

object MailDataMapper {
    fun toParkMailData(park: Park): SendMailData.Park {
        return SendMailData.Park(
            park.id,
            park.number,
            park.name
        )
    }

    fun toSubscriptionMailData(periodItem: PeriodItem, badge: Badge?): SendMailData.Subscription {
        // Subscription, period (origin) and offer all come from the period item; the badge name
        // stays null without a badge.
        val subscription = periodItem.subscription
        val period = periodItem.origin
        val offer = periodItem.offer
        return SendMailData.Subscription(
            subscription.id,
            subscription.displayableId,
            offer.title,
            period.validityStart,
            period.validityEnd,
            badge?.name
        )
    }

    fun toTransactionMailData(transaction: Transaction): SendMailData.Transaction? {
        // Only the first sale is used: its id must be non-null or the result is null, and an empty
        // sales list makes the index fail. The amount is scaled to hundredths and rounded, e.g.
        // 4.999 becomes 499.9 and then 500.
        return transaction.sales[0].id?.let { uuid ->
            SendMailData.Transaction(
                transaction.id,
                transaction.createdAt,
                transaction.status,
                (transaction.amount * 100).roundToInt(),
                uuid,
                transaction.offerId
            )
        }
    }

    fun toTripMailData(trip: Trip, startStationName: String?, endStationName: String?): SendMailData.Trip? {
        // No subscription id means no mail data. The trip's movementRef fills both id and
        // transactionNumber, and the station names come from the caller.
        return trip.subscriptionId?.let { subscriptionId ->
            SendMailData.Trip(
                id = trip.movementRef,
                subscriptionId = subscriptionId,
                subscriptionNumber = trip.subscriptionRef,
                start = trip.startDateTime,
                end = trip.endDateTime,
                transactionNumber = trip.movementRef,
                rewards = trip.rewardsEarned,
                price = trip.price,
                doorStart = startStationName,
                doorEnd = endStationName,
                bikeNumber = trip.bikeNumber
            )
        }
    }
}
