/*
 * Defines the offer lookup: the input carries an offer id and a refresh flag, and Impl forwards
 * both to the injected OfferApi and returns its Observable.
 */
package queries

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des données d'offre.
 */
interface OfferQuery : UseCase<OfferQuery.Input, Observable<Offer>> {

    /**
     * Paramètres.
     */
    data class Input(val offerId: Long, val refresh: Boolean)

    /**
     * Implémentation.
     */
    class Impl @Inject constructor(
        private val repository: OfferApi
    ) : OfferQuery {

        /**
         * The refresh flag is passed through as the repository's useCache argument.
         */
        override fun execute(input: Input): Observable<Offer> =
            repository.getOffer(
                offerId = input.offerId,
                useCache = input.refresh
            )

    }

}
