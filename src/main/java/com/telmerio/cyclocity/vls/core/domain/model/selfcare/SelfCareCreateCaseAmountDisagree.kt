/*
 * Describes a case where the customer disputes a trip amount, carrying trip, subscription and sale
 * identifiers plus optional details. toProcess starts a builder with the three required ids and
 * the inherited origin. It then adds each optional field only when that field is non-null, so
 * absent values stay unset on the builder rather than being passed as null. Every field here has a
 * default except the three UUIDs.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.Date
import java.util.UUID

data class SelfCareCreateCaseAmountDisagree(
    private val tripId: UUID,
    private val subscriptionId: UUID,
    private val saleId: UUID,
    private val arrivalStationNumber: Long? = null,
    private val endDate: Date? = null,
    val status: Status? = null,
    override val qualification: Qualification? = null,
    override val subType: SubType? = null,
    override val resolution: Resolution? = null,
    private val subject: Subject? = null
) : SelfCareCreateCase() {

    enum class IncidentType {
        TECHNICAL_INCIDENT,
        POORLY_HANGED_BIKE,
        NO_INCIDENT,
        NOT_PAID_AND_TECHNICAL_INCIDENT,
        PAID_AND_TECHNICAL_INCIDENT,
        NOT_PAID_AND_POORLY_HANGED_BIKE,
        PAID_AND_POORLY_HANGED_BIKE,
        NOT_PAID_AND_NO_INCIDENT,
        PAID_AND_NO_INCIDENT,
        NO_COMMERCIAL_GESTURE
    }

    override fun toProcess(): Process.ProcessBuilder {
        // The builder is a var because each optional step reassigns it to whatever the with call
        // returns.
        var process = Process.ProcessBuilder()
            .withTripId(tripId)
            .withSubscriptionId(subscriptionId)
            .withSaleId(saleId)
            .withOrigin(origin)

        // The station number is sent as text through withStationId, so 42L becomes "42", while the
        // no-stand case uses withArrivalStationNumber instead.
        arrivalStationNumber?.let { process = process.withStationId(it.toString()) }

        endDate?.let { process = process.withEndDate(it) }

        status?.let { process = process.withStatus(it) }

        qualification?.let { process = process.withQualification(it) }

        subType?.let { process = process.withSubtype(it) }

        resolution?.let { process = process.withResolution(it) }

        subject?.let { process = process.withSubject(it) }

        return process
    }
}
