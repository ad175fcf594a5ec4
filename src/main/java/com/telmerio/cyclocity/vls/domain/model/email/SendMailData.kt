/*
 * Holds the subject data of a complaint mail as one of four Serializable cases, so it can be
 * passed as a Serializable extra. Trip and Park add read-only aliases over their constructor
 * fields, and each alias always returns the field it reads.
 */
package com.telmerio.cyclocity.vls.domain.model.email

import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * What a complaint mail is about: a trip, a park, a transaction or a subscription.
 */
sealed class SendMailData : Serializable {

    /**
     * Only subscriptionId and price are required; every other trip field may be null.
     */
    data class Trip(
        val id: String?,
        val subscriptionId: UUID,
        val subscriptionNumber: String?,
        val start: Date?,
        val end: Date?,
        val transactionNumber: String?,
        val rewards: Int?,
        val price: Double,
        val doorStart: String?,
        val doorEnd: String?,
        val bikeNumber: Int?
    ) : SendMailData() {

        val tripId: String?
            get() = id

        /**
         * tripDate and startDate both return start, so the two are always equal.
         */
        val tripDate: Date?
            get() = start

        val startDate: Date?
            get() = start

        val endDate: Date?
            get() = end

        val startStation: String?
            get() = doorStart

        val endStation: String?
            get() = doorEnd
    }

    data class Park(
        val parkId: UUID,
        val number: Int,
        val name: String
    ) : SendMailData() {

        /**
         * Returns name.
         */
        val parkName: String
            get() = name
    }

    /**
     * status is the invoices Status and cannot be null, so a missing state has to be given as
     * UNKNOWN.
     */
    data class Transaction(
        val id: UUID,
        val date: Date,
        val status: Status,
        val amount: Int,
        val saleId: UUID,
        val offerId: Long?
    ) : SendMailData()

    /**
     * Unlike Trip, both the start date and the end date of this period are required.
     */
    data class Subscription(
        val subscriptionId: UUID,
        val displayableId: String,
        val name: String?,
        val date: Date,
        val endDate: Date,
        val badge: String?
    ) : SendMailData()
}
