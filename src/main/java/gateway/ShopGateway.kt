package gateway

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable

/**
 * A [Gateway] for the fetching of the [Shop].
 */
interface ShopGateway {
    /**
     * refresh has no default, so every caller must pass it.
     */
    fun getShops(refresh: Boolean): Observable<List<Shop>>
}
