package app.offers3

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import offer.OfferOptionsQuery

/**
 * Fetches the park options for an offer and keeps the latest emitted list in options, which stays
 * empty until the first emission.
 */
class OfferOptionsStore @Inject constructor(private val repository: OfferApi) : OfferOptionsQuery {
    override var options: List<Option> = emptyList()

    override fun execute(input: Offer): Observable<List<Option>> =
        repository
            .getParkOptions(input.id)
            .doOnNext { options = it }
}
