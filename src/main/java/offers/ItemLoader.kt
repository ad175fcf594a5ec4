package offers

import app.api.OfferApi
import app.offer.model.Item as Item2
import app.offer.supplement.OfferSupplementsQuery
import app.report.ReportDocument
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ItemLoader @Inject constructor(
    private val repository: OfferApi
) : OfferSupplementsQuery {

    /**
     * useCache is false here, so this query never forces invalidation of the remote
     * detail.
     */
    override fun execute(input: Item2): Observable<ReportDocument> =
        repository.getAccountOfferDetail(input.id, useCache = false)
}
