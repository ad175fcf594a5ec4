/*
 * Describes a forgotten-password case whose fields all have defaults. With no arguments it becomes
 * an ACCOUNT / ACCOUNT_CREDENTIALS / ACCOUNT_PASSWORD case marked SOLVED with subject
 * ACCOUNT_FORGOT_PASSWORD. toProcess copies every field into a new builder.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process

data class SelfCareCreateCasePassword(
    override val qualification: Qualification = Qualification.ACCOUNT,
    override val subType: SubType = SubType.ACCOUNT_CREDENTIALS,
    override val resolution: Resolution = Resolution.ACCOUNT_PASSWORD,
    private val status: Status = Status.SOLVED,
    private val subject: Subject = Subject.ACCOUNT_FORGOT_PASSWORD
) : SelfCareCreateCase(subType = subType, resolution = resolution){

    override fun toProcess(): Process.ProcessBuilder {
        return Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withResolution(resolution)
            .withStatus(status)
            .withOrigin(origin)
            .withSubject(subject)
    }
}
