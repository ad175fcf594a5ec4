/*
 * Describes a self-care request that switches off tacit renewal of a subscription and converts it
 * into a fully populated Process builder. Only the subscription id has to be supplied. Every other
 * value has a non-null default describing the deactivation case and can be overridden. Equality,
 * hashing and the string form cover all seven constructor values.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * subType and resolution are also passed up to the SelfCareCreateCase constructor, unlike the
 * terminate request, which calls it with no arguments.
 */
class SelfCareCreateCaseUpdateAutoRenewal(
    private val subscriptionId: UUID,
    override val qualification: Qualification = Qualification.SUBSCRIPTION,
    override val subType: SubType = SubType.RENEWAL,
    override val resolution: Resolution = Resolution.CUSTOMER_IN_TACIT_RENEWAL,
    private val status: Status = Status.SOLVED,
    private val actionName: ActionName = ActionName.DEACTIVATION_OF_TACIT_RENEWAL,
    private val subject: Subject = Subject.RENEWAL
) : SelfCareCreateCase(subType = subType, resolution = resolution) {

    /**
     * No field here is nullable, so every with call runs unconditionally. That includes the status
     * and action name, which the terminate request never sets.
     */
    override fun toProcess() = Process.ProcessBuilder()
        .withSubscriptionId(subscriptionId)
        .withQualification(qualification)
        .withSubtype(subType)
        .withResolution(resolution)
        .withStatus(status)
        .withOrigin(origin)
        .withSubject(subject)
        .withActionName(actionName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseUpdateAutoRenewal) return false

        if (subscriptionId != other.subscriptionId) return false
        if (qualification != other.qualification) return false
        if (subType != other.subType) return false
        if (resolution != other.resolution) return false
        if (status != other.status) return false
        if (actionName != other.actionName) return false
        return subject == other.subject
    }

    /**
     * Combines the same seven values that equals compares, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = subscriptionId.hashCode()
        result = 31 * result + qualification.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + actionName.hashCode()
        result = 31 * result + subject.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseUpdateAutoRenewal(" +
                "subscriptionId=$subscriptionId, " +
                "qualification=$qualification, " +
                "subType=$subType, " +
                "resolution=$resolution, " +
                "status=$status, " +
                "actionName=$actionName, " +
                "subject=$subject" +
                ")"
    }

}
