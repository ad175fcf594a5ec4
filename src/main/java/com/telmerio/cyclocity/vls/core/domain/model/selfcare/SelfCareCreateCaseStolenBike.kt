/*
 * Holds a stolen-bike case with a free-text comment and a list of proof ids, and turns it into a
 * Process.ProcessBuilder whose subject is always STOLEN_BIKE. Qualification, subtype and
 * resolution have no defaults; they are passed to the superclass and also re-exposed here. No
 * status or action name is set. Trip and subscription are added only when they are non-null.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * Represents a Stolen Bike case.
 */
class SelfCareCreateCaseStolenBike(
    qualification: Qualification,
    subType: SubType,
    resolution: Resolution,
    val comment: String,
    private val tripId: UUID?,
    private val subscriptionId: UUID?,
    private val proofIds: MutableList<UUID> = mutableListOf()
) : SelfCareCreateCase(qualification = qualification, subType = subType, resolution = resolution) {

    override val qualification: Qualification = qualification
    override val resolution: Resolution = resolution
    override val subType: SubType = subType

    override fun toProcess(): Process.ProcessBuilder {
        // The proof list is passed to the builder as it stands. When the caller does not supply
        // one, it is the empty default list.
        var builder = Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withResolution(resolution)
            .withComment(comment)
            .withProofIds(proofIds)
            .withOrigin(origin)
            .withSubject(Subject.STOLEN_BIKE)

        // builder is a var, so the value returned by withTripId and withSubscriptionId replaces
        // it.
        if (tripId != null) {
            builder = builder.withTripId(tripId)
        }

        if (subscriptionId != null) {
            builder = builder.withSubscriptionId(subscriptionId)
        }

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseStolenBike) return false

        if (qualification != other.qualification) return false
        if (subType != other.subType) return false
        if (resolution != other.resolution) return false
        if (comment != other.comment) return false
        if (tripId != other.tripId) return false
        if (subscriptionId != other.subscriptionId) return false
        // List equality compares element by element and in order, so the same proofs in a
        // different order make the cases unequal. Because the list is mutable, its contents at the
        // moment of the call decide both equals and hashCode.
        if (proofIds != other.proofIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = qualification.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + proofIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseStolenBike(qualification=$qualification, subType=$subType, resolution=$resolution, comment=$comment, tripId=$tripId, subscriptionId=$subscriptionId, proofIds=$proofIds)"
    }
}
