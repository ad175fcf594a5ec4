/*
 * Loads the offer detail report for a badge: the use case passes the badge's id and a false flag
 * to OfferApi.getOfferDetail and returns that Observable unchanged.
 */
package app.offers.badge

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import io.reactivex.rxjava3.core.Observable
import app.report.ReportDocument
import usecase.UseCase
import javax.inject.Inject

interface BadgeOffers : UseCase<Badge, Observable<ReportDocument>> {

    class BadgeOffersImpl @Inject constructor(private val repository: OfferApi) : BadgeOffers{
        override fun execute(input: Badge): Observable<ReportDocument> = repository.getOfferDetail(input.id,false)
    }

}
