package app.offers4

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import app.report.ReportDocument
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

/**
 * Loads the CGAU document from an input of that type. The result is a stream of report documents.
 */
interface CgauUseCase : UseCase<CGAU, Observable<ReportDocument>> {

    /**
     * Use case to get the "CGAU" document. It passes the following values of the [CGAU] to the repository :
     * - the type of the document
     * - the version of the document
     * And returns an [Observable] of a [ReportDocument].
     *
     */
    class CgauUseCaseImpl @Inject constructor(
        private val repository: OfferApi
    ) : CgauUseCase {

        /**
         * Only the type and version of the input go to the repository. Other fields of the CGAU
         * value are not sent.
         */
        override fun execute(
            input: CGAU
        ): Observable<ReportDocument> = repository.getCGAUDocument(input.type, input.version)
    }
}
