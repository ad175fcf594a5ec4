/*
 * Declares a use case that takes a defect report Input and returns a Completable, so callers learn
 * only completion or error, never a value.
 */
package defect2

import vellabex.DefectType as DefectType2
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import usecase.UseCase

interface DefectReportUseCase : UseCase<DefectReportUseCase.Input, Completable> {

    data class Input(
        val accountId: UUID,
        val bikeNumber: Long,
        val defect: DefectType2,
        val comment: String,
        val isBlocking: Boolean,
        val cameFromSelfCare: Boolean
    )
}
