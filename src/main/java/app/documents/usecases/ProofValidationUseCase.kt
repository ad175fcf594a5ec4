/*
 * Looks up the report document for a proof by asking OfferApi for the proof model by the proof's
 * id. No other field of the Proof is read.
 */
package app.documents.usecases

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.report.ReportDocument
import usecase.UseCase

interface ProofValidationUseCase : UseCase<Proof, Observable<ReportDocument>> {

    class DefaultProofValidationUseCase @Inject constructor(
        private val repository: OfferApi
    ) : ProofValidationUseCase {

        override fun execute(input: Proof): Observable<ReportDocument> {
            return repository.getProofModel(input.id)
        }

    }

}
