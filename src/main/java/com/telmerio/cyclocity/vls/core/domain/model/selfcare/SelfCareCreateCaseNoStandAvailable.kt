/*
 * Describes a case where a rider cannot find a free stand to return a bike. Every field except
 * actionName is non-null, and the three labels are also passed to the base class. toProcess chains
 * all fields into a new builder in one expression and passes actionName even when it is null.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

data class SelfCareCreateCaseNoStandAvailable(
    override val qualification: Qualification,
    override val subType: SubType,
    override val resolution: Resolution,
    private val status: Status,
    private val tripId: UUID,
    private val subscriptionId: UUID,
    private val arrivalStationNumber: Long,
    private val subject: Subject,
    private val actionName: ActionName?
) : SelfCareCreateCase(qualification, subType, resolution) {

    override fun toProcess(): Process.ProcessBuilder {
        return Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withResolution(resolution)
            .withActionName(actionName)
            .withSubject(subject)
            .withSubscriptionId(subscriptionId)
            .withTripId(tripId)
            .withStatus(status)
            .withArrivalStationNumber(arrivalStationNumber)
            .withOrigin(origin)
    }
}
