/*
 * Describes a self-care request to terminate a subscription and turns it into a Process builder
 * for the case it should open. The subscription id and comment are mandatory. Qualification,
 * subtype, resolution and subject are optional and are copied onto the builder only when present.
 * The origin comes from the SelfCareCreateCase base rather than from the constructor. Equality,
 * hashing and the string form all use the same six constructor values.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

class SelfCareCreateCaseSubscriptionTerminate(
    private val subscriptionId: UUID,
    private val comment: String,
    override val qualification: Qualification? = null,
    override val subType: SubType? = null,
    override val resolution: Resolution? = null,
    private val subject: Subject? = null
) : SelfCareCreateCase() {

    override fun toProcess(): Process.ProcessBuilder {
        // The required values go on first. Origin is not a constructor parameter here and is read
        // from the base class.
        var processBuilder = Process.ProcessBuilder()
            .withSubscriptionId(subscriptionId)
            .withComment(comment)
            .withOrigin(origin)

        // Each optional value is applied only when non-null. The result of each with call is
        // reassigned, so the builder returned is whatever the last applied call produced.
        qualification?.let {
            processBuilder = processBuilder.withQualification(it)
        }

        subType?.let {
            processBuilder = processBuilder.withSubtype(it)
        }

        resolution?.let {
            processBuilder = processBuilder.withResolution(it)
        }

        subject?.let {
            processBuilder = processBuilder.withSubject(it)
        }

        return processBuilder
    }

    /**
     * Compares all six constructor values in turn. The inherited origin is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseSubscriptionTerminate) return false

        if (subscriptionId != other.subscriptionId) return false
        if (comment != other.comment) return false
        if (qualification != other.qualification) return false
        if (subType != other.subType) return false
        if (resolution != other.resolution) return false
        return subject == other.subject
    }

    /**
     * Each null optional contributes 0. So a request with all four optionals null hashes to the id
     * and comment mix multiplied by 31 four more times.
     */
    override fun hashCode(): Int {
        var result = subscriptionId.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + (qualification?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseSubscriptionTerminate(" +
                "subscriptionId=$subscriptionId, " +
                "comment=$comment, " +
                "qualification=$qualification, " +
                "subType=$subType, " +
                "resolution=$resolution, " +
                "subject=$subject" +
                ")"
    }

    enum class SubscriptionConditionType {
        LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED,
        LT_PARKING_IS_MORE_THAN_15D_OR_USED,
        BATTERY_SUBSCRIPTION,
        BATTERY_DUBLINBIKES_SUBSCRIPTION,
        VLD_SUBSCRIPTION
    }

}
