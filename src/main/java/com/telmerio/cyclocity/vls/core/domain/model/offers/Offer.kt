/*
 * Models a purchasable offer and answers questions about it: its kind, whether a day falls within
 * its validity period, and which proofs fit the holder's age at a date. The type flags and
 * batteryOffer are computed once at construction; isStation is re-read on each access.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import calendar.compareDayTo
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class Offer(val id: Long,
                 val title: String?,
                 val description: String?,
                 val shortDescription: String?,
                 val price: Double,
                 val type: Type?,
                 val validityStart: Date?,
                 val validityEnd: Date?,
                 val duration: Int?,
                 val badges: List<Badge>,
                 val hasCampaigns: Boolean,
                 val platforms: List<Platform>,
                 val paymentFrequency: PaymentFrequency?,
                 val proofs: List<Proof>,
                 val renewal: RenewalConfig,
                 val nbTickets: Int,
                 val relatedOffers: List<Offer>?,
                 val offersMigration: List<Offer>?,

                 val invoicingLag: Int?,

                 val eligibilityDetails: EligibilityDetails?
) : Serializable {

    enum class Type { LT, ST, UB, PARK, BATTERY }

    /**
     * Evaluated once when the object is built; a null type makes this and the other type flags
     * false.
     */
    val isStationOrBattery = this.type in arrayOf(Type.LT, Type.ST, Type.BATTERY)

    val isStation get() = this.type == Type.ST

    val isUb = this.type == Type.UB

    val isPark = this.type == Type.PARK

    /**
     * First related offer of type BATTERY, or null when relatedOffers is null or holds none.
     */
    val batteryOffer = this.relatedOffers?.find { it.type == Type.BATTERY }

    // A missing bound leaves that side of the validity period open
    fun isValidOn(today: Calendar) =
            (validityStart == null || validityStart.compareDayTo(today) <= 0)
                    && (validityEnd == null || validityEnd.compareDayTo(today) >= 0)

    fun proofsValidOn(date: Date): List<Proof> {
        val age = Account.ageAt(date).toShort()
        // A missing bound falls back to the age itself and so always passes; e.g. ageMin 18,
        // ageMax null keeps the proof at age 25 and drops it at 16.
        val results = proofs.filter { proof ->
            (proof.ageMin ?: age) <= age && age <= (proof.ageMax ?: age)
        }.toList()

        return if (results.isNotEmpty()) results  else emptyList<Proof>()
    }
}
