/*
 * Describes a self-care case about proof of payment for a trip and turns it into a
 * Process.ProcessBuilder. With no arguments it describes a solved trip case whose invoice was
 * downloaded. Callers can override any of these values and attach a trip, subscription or arrival
 * station. toProcess always sets qualification, subtype, resolution, status, origin, subject and
 * action name, then adds each optional identifier only when it is present. equals, hashCode and
 * toString cover the nine constructor values and leave origin out.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

class SelfCareCreateCasePaymentProof(
    qualification: Qualification = Qualification.TRIP,
    subType: SubType = SubType.LOOKING_FOR_INVOICE,
    resolution: Resolution = Resolution.INVOICE_DOWNLOADED,
    private val status: Status = Status.SOLVED,
    private val tripId: UUID? = null,
    private val subscriptionId: UUID? = null,
    private val arrivalStationNumber: Long? = null,
    private val subject: Subject =
        Subject.TRIPS_INVOICE_REQUEST,
    private val actionName: ActionName =
        ActionName.TRIPS_INVOICE_DOWNLOADED
) : SelfCareCreateCase(subType = subType, resolution = resolution) {

    /**
     * Qualification is not passed to the superclass constructor, so this override is where the
     * value lives. subType and resolution are passed up and also re-exposed here.
     */
    override val qualification: Qualification = qualification
    override val resolution: Resolution = resolution
    override val subType: SubType = subType

    override fun toProcess(): Process.ProcessBuilder {

        val builder = Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withResolution(resolution)
            .withStatus(status)
            .withOrigin(origin)
            .withSubject(subject)
            .withActionName(actionName)

        // Each optional value is handed to the builder only when it is non-null, so an absent
        // trip, subscription or station means that builder method is never called.
        if (tripId != null) {
            builder.withTripId(tripId)
        }
        if (subscriptionId != null) {
            builder.withSubscriptionId(subscriptionId)
        }
        if (arrivalStationNumber != null) {
            builder.withArrivalStationNumber(arrivalStationNumber)
        }

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCasePaymentProof) return false

        if (qualification != other.qualification) return false
        if (subType != other.subType) return false
        if (resolution != other.resolution) return false
        if (status != other.status) return false
        if (tripId != other.tripId) return false
        if (subscriptionId != other.subscriptionId) return false
        if (arrivalStationNumber != other.arrivalStationNumber) return false
        if (subject != other.subject) return false
        if (actionName != other.actionName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same nine values that equals compares, in a fixed order, with a
        // multiplier of 31. A null id adds 0, so a running value of 5 becomes 155 at that step.
        var result = qualification.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (arrivalStationNumber?.hashCode() ?: 0)
        result = 31 * result + subject.hashCode()
        result = 31 * result + actionName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCasePaymentProof(qualification=$qualification, subType=$subType, resolution=$resolution, status=$status, tripId=$tripId, subscriptionId=$subscriptionId, arrivalStationNumber=$arrivalStationNumber, subject=$subject, actionName=$actionName)"
    }
}
