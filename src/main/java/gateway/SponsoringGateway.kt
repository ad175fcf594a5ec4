package gateway

import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import io.reactivex.rxjava3.core.Observable

/**
 * A [Gateway] for the fetching of the [Sponsoring].
 */
interface SponsoringGateway {
    /**
     * refresh defaults to true; type selects which Sponsoring is fetched.
     */
    fun getSponsoring(type: Sponsoring.Type, refresh: Boolean = true): Observable<Sponsoring>
}
