/*
 * Fetches the items for an offer and supplement pair and keeps the latest list in items.
 */
package offers

import app.api.OfferApi
import app.offer.model.Item as Item2
import app.offer.supplement.OfferSupplementsUseCase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ItemListCache @Inject constructor(private val repository: OfferApi) : OfferSupplementsUseCase {

    /**
     * Empty until the first emission; each emission replaces the whole list.
     */
    var items: List<Item2> = listOf()

    override fun execute(input: OfferSupplementsUseCase.Input): Observable<List<Item2>> =
            repository.getItems(input.offer.id, input.supplement.id).doOnNext { items = it }
}
