/*
 * Declares the use case that loads offer groupings, along with its injectable implementation. The
 * implementation passes the requested platform to OfferApi.getGroups and returns that Observable
 * unchanged.
 */
package app.offers

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface GetGroupings : UseCase<GetGroupings.Input, Observable<List<Grouping>>> {

    /**
     * The platform defaults to MOBILE, so Input() asks for mobile groupings.
     */
    data class Input(
        val platform: Platform = Platform.MOBILE
    )

    class GetGroupingsUseCase @Inject constructor(
        private val repository: OfferApi
    ) : GetGroupings {
        override fun execute(input: Input): Observable<List<Grouping>> {
            return repository.getGroups(input.platform)
        }
    }
}
