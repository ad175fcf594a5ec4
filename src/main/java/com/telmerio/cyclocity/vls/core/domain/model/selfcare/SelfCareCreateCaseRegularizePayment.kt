/*
 * Describes a solved account case about settling a payment and turns it into a
 * Process.ProcessBuilder. Resolution and action name may be null here. toProcess always passes the
 * action name on, even when it is null, but adds the resolution only when one is given. equals,
 * hashCode and toString cover the six constructor values and leave origin out.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process

class SelfCareCreateCaseRegularizePayment(
    qualification: Qualification = Qualification.ACCOUNT,
    resolution: Resolution? = null,
    subType: SubType = SubType.PAYMENT_INFORMATION,
    private val status: Status = Status.SOLVED,
    private val subject: Subject = Subject.SETTLE_PAYMENT,
    private val actionName: ActionName? = null
) : SelfCareCreateCase(subType = subType, resolution = resolution) {

    override val qualification: Qualification = qualification
    override val resolution: Resolution? = resolution
    override val subType: SubType = subType

    /**
     * Qualification, subtype, status, origin, subject and action name are always set. The
     * resolution step comes last and is skipped when resolution is null.
     */
    override fun toProcess(): Process.ProcessBuilder {
        val builder = Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withStatus(status)
            .withOrigin(origin)
            .withSubject(subject)
            .withActionName(actionName)

        if (resolution != null) {
            builder.withResolution(resolution)
        }

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseRegularizePayment) return false

        if (qualification != other.qualification) return false
        if (resolution != other.resolution) return false
        if (subType != other.subType) return false
        if (status != other.status) return false
        if (subject != other.subject) return false
        if (actionName != other.actionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = qualification.hashCode()
        // A null resolution or action name contributes 0 to the hash. In equals, a null value
        // matches only another null.
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + subType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + (actionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseRegularizePayment(qualification=$qualification, resolution=$resolution, subType=$subType, status=$status, subject=$subject, actionName=$actionName)"
    }
}
