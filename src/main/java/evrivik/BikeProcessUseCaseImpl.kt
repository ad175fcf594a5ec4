/*
 * Builds a defect from the report input with DefectFactory and sends it through ProcessService
 * under the input's accountId.
 */
package evrivik

import app.api.ProcessService
import defect.DefectFactory
import defect2.DefectReportUseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class BikeProcessUseCaseImpl @Inject constructor(
    private val repository: ProcessService
) : DefectReportUseCase {

    override fun execute(input: DefectReportUseCase.Input): Completable {
        val defect = DefectFactory.create(input)
        return repository.createDefect(input.accountId, defect).flatMapCompletable { result ->
            if (result.isInError) {
                // A result flagged isInError becomes a stream error carrying its errorCode; any
                // other result completes normally.
                throw Error(result.errorCode)
            } else {
                Completable.complete()
            }
        }
    }
}
