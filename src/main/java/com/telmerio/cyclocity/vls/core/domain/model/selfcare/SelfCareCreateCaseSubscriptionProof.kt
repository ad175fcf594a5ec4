/*
 * Describes a solved subscription case whose invoice was downloaded, and turns it into a
 * Process.ProcessBuilder. Every value has a default, so a bare constructor call gives the
 * SUBSCRIPTION qualification, the LOOKING_FOR_SUBSCRIPTION_INVOICE subtype and the
 * SUBSCRIPTION_PROOF_DOWNLOADED action. toProcess first sets the seven values that are always
 * present. It then adds the subscription id, the name and the two validity bounds, each only when
 * it is non-null. equals, hashCode and toString cover the ten constructor values and leave origin
 * out.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.Date
import java.util.UUID

class SelfCareCreateCaseSubscriptionProof(
    qualification: Qualification = Qualification.SUBSCRIPTION,
    subType: SubType = SubType.LOOKING_FOR_SUBSCRIPTION_INVOICE,
    resolution: Resolution = Resolution.INVOICE_SUBSCRIPTION_DOWNLOADED,
    private val status: Status = Status.SOLVED,
    private val subscriptionId: UUID? = null,
    private val subscriptionName: String? = null,
    private val subscriptionValidityStart: Date? = null,
    private val subscriptionValidityEnd: Date? = null,
    private val subject: Subject = Subject.SUBSCRIPTION_INVOICE_REQUEST,
    private val actionName: ActionName = ActionName.SUBSCRIPTION_PROOF_DOWNLOADED
) : SelfCareCreateCase(subType = subType, resolution = resolution) {

    /**
     * Qualification is kept only here, because the superclass constructor receives just subType
     * and resolution.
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

        // The four optional steps are independent. A validity start can be sent without an end, or
        // a name without an id, and nothing here compares the start with the end.
        if (subscriptionId != null) {
            builder.withSubscriptionId(subscriptionId)
        }

        if (subscriptionName != null) {
            builder.withSubscriptionName(subscriptionName)
        }

        if (subscriptionValidityStart != null) {
            builder.withSubscriptionValidityStart(subscriptionValidityStart)
        }

        if (subscriptionValidityEnd != null) {
            builder.withSubscriptionValidityEnd(subscriptionValidityEnd)
        }

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseSubscriptionProof) return false

        if (qualification != other.qualification) return false
        if (subType != other.subType) return false
        if (resolution != other.resolution) return false
        if (status != other.status) return false
        if (subscriptionId != other.subscriptionId) return false
        if (subscriptionName != other.subscriptionName) return false
        // Date equality compares the millisecond instant, so two separate Date objects for the
        // same moment match. A null bound equals only another null bound.
        if (subscriptionValidityStart != other.subscriptionValidityStart) return false
        if (subscriptionValidityEnd != other.subscriptionValidityEnd) return false
        if (subject != other.subject) return false
        if (actionName != other.actionName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same fields in the same order as equals. Each nullable field adds 0
        // when it is null, and the enum and string values use their own hashCode.
        var result = qualification.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionName?.hashCode() ?: 0)
        result = 31 * result + (subscriptionValidityStart?.hashCode() ?: 0)
        result = 31 * result + (subscriptionValidityEnd?.hashCode() ?: 0)
        result = 31 * result + subject.hashCode()
        result = 31 * result + actionName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseSubscriptionProof(qualification=$qualification, subType=$subType, resolution=$resolution, status=$status, subscriptionId=$subscriptionId, subscriptionName=$subscriptionName, subscriptionValidityStart=$subscriptionValidityStart, subscriptionValidityEnd=$subscriptionValidityEnd, subject=$subject, actionName=$actionName)"
    }
}
