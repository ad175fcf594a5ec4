/*
 * Assembles the input for a process run: a Process pairs a Type with a string-keyed parameter map,
 * plus optional supplements and proof documents. A Process can only be created through
 * ProcessBuilder. Its chained with-methods each write one or more keys into one map and return the
 * same builder, and build(type) then wraps that map. Most identifiers and dates are stored as
 * strings prefixed with a tag naming their Java type, while booleans, ints, lists and sets go in
 * as they are. Builder equality compares only the map, leaving out startDate.
 */
package com.telmerio.cyclocity.vls.core.domain.model.processes

import com.telmerio.cyclocity.vls.core.domain.model.DefectDomain
import com.telmerio.cyclocity.vls.core.domain.model.DefectUserType
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementParam2
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import app.offer.model.DocumentHolder
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt

/**
 * The constructor is private, so a Process can only come from ProcessBuilder.build, which supplies
 * the type and the builder's collected parameters, supplements and proofs.
 */
class Process private constructor(
    val type: Type,
    val parameters: Map<String, Any>,
    val supplements: List<SupplementParam2>?,
    val proofs: List<DocumentHolder>?
) {

     /**
      * Every with-method returns this same builder so calls can be chained. A key written twice
      * keeps the last value, because each write replaces the earlier map entry.
      */
     data class ProcessBuilder(
        private val maps: HashMap<String, Any> = HashMap()
    ) {
        private var supplements: List<SupplementParam2>? = null
        private var proofs: List<DocumentHolder>? = null

        /**
         * Skips null values and blank text, so for example "" or "  " leaves any earlier entry for
         * the key unchanged. Every other non-null value is stored, including false, 0 and empty
         * lists.
         */
        private fun putIfPresent(key: String, value: Any?) = this.also {
            if ((value is CharSequence && value.isNotBlank()) || (value != null && value !is CharSequence)) {
                maps[key] = value
            }
        }

        fun withLocalisationCode(localisationCode: LocalisationCode) = this.putIfPresent("localisationCode", localisationCode.name)
        fun withLocation(location: Location) = this.putIfPresent("latitude", location.latitude).putIfPresent("longitude", location.longitude)
        fun withNbTickets(l: Long) = this.putIfPresent("nbTickets", l)
        fun withNewEmail(newEmail: String) = this.putIfPresent("newMail", newEmail)
        /**
         * The id is stored as text: the Long type tag followed by the number, so 42 becomes
         * "<[Format : java.lang.Long]>42". The badge and bike number methods below use the same
         * form.
         */
        fun withOfferId(l: Long) = this.putIfPresent("offerId", "<[Format : java.lang.Long]>$l")
        fun withOptInPartner(b: Boolean) = this.putIfPresent("optInPartner", b)
        fun withOptInSystem(b: Boolean) = this.putIfPresent("optInSystem", b)
        fun withOptionIds(optionIds: List<Long>) = this.putIfPresent("optionIds", optionIds)
        fun withOriginAppCode(code: String) = this.putIfPresent("originAppCode", code)
        fun withOrphan(b: Boolean) = this.putIfPresent("orphan", b)
        /**
         * UUIDs here are stored as the UUID type tag followed by the UUID's standard text. The
         * sale, subscription, delivery shop, defect type and account ids use the same form.
         */
        fun withParkingId(parkId: UUID) = this.putIfPresent("parkingId", "<[Format : java.util.UUID]>$parkId")
        fun withPlatform(platform: Platform) = this.putIfPresent("platform", platform.name)
        fun withPrecision(s: String?) = this.putIfPresent("precision", s)
        fun withPromocode(s: String?) = this.putIfPresent("promocode", s)
        fun withProofs(proofs: List<DocumentHolder>) = this.also { this.proofs = proofs }
        fun withSelfcareOrigin() = this.putIfPresent("processOrigin", "Selfcare")
        fun withSaleId(saleId: UUID) = this.putIfPresent("saleId", "<[Format : java.util.UUID]>$saleId")
        /**
         * A null action name adds nothing. Otherwise it is wrapped in a one-element list and
         * handed to withActionNames.
         */
        fun withActionName(letterActionName: SelfCareCreateCase.ActionName?) =
            this.also { letterActionName?.let { this.withActionNames(listOf(it)) } }

        fun withActionNames(letterActionName: List<SelfCareCreateCase.ActionName>) =
            this.also {
                if (letterActionName.isNotEmpty()) {
                    val value = letterActionName.map { it.name }
                    // The names are stored as a set, so repeated actions collapse: [A, A, B] is
                    // stored as {"A", "B"}. An empty list writes nothing, so any earlier
                    // actionName value stays.
                    putIfPresent("actionName", value.toSet())
                }
            }

        fun withArrivalStationNumber(l: Long) = this.also { this.putIfPresent("arrivalStationNumber", l) }
        fun withComment(comment: String) = this.also { this.putIfPresent("comment", comment) }
        fun withOrigin(origin: String) = this.also { this.putIfPresent("origin", origin) }

        /**
         * Each id is wrapped in a DocumentHolder. Like withProofs, this replaces any proofs set
         * before rather than adding to them.
         */
        fun withProofIds(proofIds: List<UUID>) =
            this.withProofs(proofIds.map { DocumentHolder(it) })

        fun withQualification(qualification: SelfCareCreateCase.Qualification) =
            this.also { this.putIfPresent("qualification", qualification.name) }

        fun withResolution(subtype: SelfCareCreateCase.Resolution) =
            this.also { this.putIfPresent("resolution", subtype.name) }

        /**
         * Each address field is checked on its own, so a blank city is skipped while street and
         * zip code are still written.
         */
        fun withAddress(address: Address) =
            this.also {
                putIfPresent("address", address.street)
                putIfPresent("city", address.city)
                putIfPresent("zipcode", address.zipCode)
            }

        fun withStatus(status: SelfCareCreateCase.Status) =
            this.also { this.putIfPresent("status", status.name) }

        /**
         * The amount is stored in hundredths, rounded to the nearest. So 0.29 gives 29 although
         * 0.29 * 100 is 28.999999999999996, and out-of-range values clamp to the Int limits.
         */
        fun withAmount(d: Double) = this.putIfPresent("amount", (d * 100).roundToInt())
        fun withSubject(subject: SelfCareCreateCase.Subject) =
            this.also { this.putIfPresent("subject", subject.name) }

        fun withBadgeDisplayRef(badgeDisplayRef: String) =
            this.putIfPresent("badgeDisplayRef", badgeDisplayRef)

        /**
         * Empty names are skipped here, and blank ones are skipped again by putIfPresent.
         */
        fun withSubscriptionName(subscriptionName: String) =
            this.also { if (subscriptionName.isNotEmpty()) this.putIfPresent("subscriptionName", subscriptionName) }

        fun withBadgeId(l: Long) = this.putIfPresent("badgeId", "<[Format : java.lang.Long]>$l")
        /**
         * Dates are stored as the Date type tag followed by the epoch milliseconds from Date.time.
         * The start, end and validity-start dates use the same form.
         */
        fun withSubscriptionValidityEnd(validityEnd: Date) =
            this.putIfPresent("subscriptionValidityEnd", "<[Format : java.util.Date]>${validityEnd.time}")

        fun withBadgeType(badgeType: Badge.Type) = this.putIfPresent("badgeType", badgeType.name)
        fun withSubscriptionValidityStart(validityStart: Date) =
            this.putIfPresent("subscriptionValidityStart", "<[Format : java.util.Date]>${validityStart.time}")

        fun withBikeNumber(l: Long) = putIfPresent("bikeNumber", "<[Format : java.lang.Long]>$l")

        fun withSubtype(subtype: SelfCareCreateCase.SubType) =
            this.also { this.putIfPresent("subtype", subtype.name) }

        fun withBrowserColorDepth(i: Int) = putIfPresent("browserColorDepth", i)
        fun withEmail(email: String) = putIfPresent("email", email)
        fun withBrowserJavaEnabled(b: Boolean) = this.putIfPresent("browserJavaEnabled", b)
        fun withStartDate(startDate: Date) = this.putIfPresent("startDate", "<[Format : java.util.Date]>${startDate.time}")
        fun withBrowserScreenHeight(i: Int) = this.putIfPresent("browserScreenHeight", i)
        fun withStationId(stationId: String) = this.putIfPresent("stationId", stationId)
        fun withBrowserScreenWidth(i: Int) = this.putIfPresent("browserScreenWidth", i)
        fun withSubscribeType(subscribeType: String) =
            this.putIfPresent("subscribeType", subscribeType)

        fun withBrowserTimeZone(i: Int) = this.putIfPresent("browserTimeZone", i)
        fun withSubscriptionId(subscriptionId: UUID) =
            this.putIfPresent("subscriptionId", "<[Format : java.util.UUID]>$subscriptionId")

        /**
         * The Process gets this builder's map instance itself, not a copy. Entries added through
         * the builder after build therefore also appear in that Process's parameters.
         */
        fun build(type: Type) = Process(type, maps, supplements, proofs)
        /**
         * Replaces any supplements set earlier. Supplements and proofs stay outside the parameter
         * map.
         */
        fun withSupplements(supplements: List<SupplementParam2>) =
            this.also { this.supplements = supplements }

        fun withCgauVersion(version: String) = this.putIfPresent("cgauVersion", version)
        fun withTacitResubscription(b: Boolean) = this.putIfPresent("tacitResubscription", b)
        fun withCheckoutId(checkoutId: String) = this.putIfPresent("checkoutId", checkoutId)
        /**
         * Unlike the other UUID parameters, the transaction id is stored as the UUID object
         * itself, with no text tag.
         */
        fun withTransactionId(id: UUID) = this.putIfPresent("transactionId", id)
        fun withContract(contract: String) = this.putIfPresent("contract", contract)
        /**
         * The trip id is stored as plain UUID text with no type tag.
         */
        fun withTripId(tripId: UUID) = this.putIfPresent("tripId", tripId.toString())
        fun withCreditMotif(motif: String) = this.putIfPresent("creditMotif", motif)
        fun withCurrentSubscriptionId(currentSubscriptionId: UUID) =
            this.putIfPresent("currentSubscriptionId", "<[Format : java.util.UUID]>$currentSubscriptionId")

        fun withBikeDefectComment(comment: String) = this.putIfPresent("bikeDefectComment", comment)
        fun withBikeDefectDeclaredBlocked(declaredBlocked: Boolean) =
            this.putIfPresent("bikeDefectDeclaredBlocked", declaredBlocked)

        fun withBikeDefectDomain(defectDomain: DefectDomain) =
            this.putIfPresent("bikeDefectDomain", defectDomain.name)

        fun withBikeDefectIsClosed(isClosed: Boolean) =
            this.putIfPresent("bikeDefectIsClosed", isClosed)

        fun withBikeDefectTypeId(defectTypeId: UUID) =
            this.putIfPresent("bikeDefectTypeId", "<[Format : java.util.UUID]>$defectTypeId")

        /**
         * Writes two keys: the user type name, and the account id in tagged UUID form.
         */
        fun withBikeDefectUserType(type: DefectUserType, accountId: UUID): ProcessBuilder {
            this.putIfPresent("bikeDefectUserType", type.name)
            this.putIfPresent("accountId", "<[Format : java.util.UUID]>$accountId")
            return this
        }

        fun withDeliveryShopId(deliveryShopId: UUID) =
            this.putIfPresent("deliveryShopId", "<[Format : java.util.UUID]>$deliveryShopId")

        fun withEndDate(endDate: Date) = this.putIfPresent("endDate", "<[Format : java.util.Date]>${endDate.time}")

        fun withLockedByPrivateAntiTheft(b: Boolean) =
            this.putIfPresent("isLockedByPrivateAntiTheft", b)

        /**
         * Two builders are equal when their maps match after dropping startDate, so builders that
         * differ only in start date compare as equal. Supplements and proofs are not compared.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is ProcessBuilder) {
                val map1 = other.maps.filterNot { it.key == "startDate" }
                val map2 = this.maps.filterNot { it.key == "startDate" }
                map1 == map2
            } else {
                // Any other kind of object falls back to identity equality.
                super.equals(other)
            }
        }

        /**
         * Leaves out startDate in the same way as equals, so builders that are equal also get the
         * same hash.
         */
        override fun hashCode(): Int {
            return this.maps.filterNot { it.key == "startDate" }.hashCode()
        }
    }

    /**
     * Passed to build to label which process the parameters are for.
     */
    enum class Type {
        ACCOUNT_UNSUBSCRIBE,
        REGISTER_PAYMENT_METHOD,
        SHORT_TERM_SUBSCRIPTION_V2,
        LONG_TERM_SUBSCRIPTION_V2,
        ADP_SUBSCRIPTION,
        MANUAL_RESUBSCRIPTION_V2,
        CHANGE_BADGE,
        STATION_SUBSCRIPTION,
        CREATE_BIKE_DEFECT,
        INVOICE_TRANSACTION,
        BATTERY_SUBSCRIPTION,
        CREATE_CAB,
        PARKING_SUBSCRIPTION,
        VLD_SUBSCRIPTION,
        PARKING_RESUBSCRIPTION,
        CREATE_SALESFORCE_CASE,
        SELFCARE_RETURNED_BIKE,
        SELFCARE_TRIP_AMOUNT,
        SELFCARE_RESCIND_SUBSCRIPTION,
        REDEFINE_ACCOUNT_EMAIL,
        CREATE_SPONSORSHIP_PROMOCODE,
    }
}
