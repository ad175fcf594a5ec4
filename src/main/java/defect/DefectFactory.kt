/*
 * Turns a defect report input into an unbuilt process builder for a bike defect. It copies the
 * defect id, bike number, comment, account id and blocking flag from the input, and always sets
 * the domain to BIKE, the user type to CUSTOMER, the platform to MOBILE and the closed flag to
 * false.
 */
package defect

import com.telmerio.cyclocity.vls.core.domain.model.DefectDomain
import com.telmerio.cyclocity.vls.core.domain.model.DefectUserType
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import defect2.DefectReportUseCase

object DefectFactory {

    fun create(input: DefectReportUseCase.Input): Process.ProcessBuilder {
        val processBuilder = Process.ProcessBuilder()
                .withBikeDefectTypeId(input.defect.id)
                .withBikeNumber(input.bikeNumber)
                .withBikeDefectDomain(DefectDomain.BIKE)
                .withBikeDefectIsClosed(false)
                .withBikeDefectComment(input.comment)
                .withBikeDefectUserType(DefectUserType.CUSTOMER, input.accountId)
                .withPlatform(Platform.MOBILE)
                .withBikeDefectDeclaredBlocked(input.isBlocking)
        // Self-care reports also get the self-care origin; all other reports return the builder
        // exactly as configured above.
        return if (input.cameFromSelfCare) {
            processBuilder.withSelfcareOrigin()
        } else {
            processBuilder
        }
    }
}
