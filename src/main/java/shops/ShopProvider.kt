/*
 * Emits the first open shop from each shop list the gateway returns; if none is open, map turns
 * the NoSuchElementException from ShopFinder into a stream error.
 */
package shops

import app.shop.query.ShopQuery
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import gateway.ShopGateway
import javax.inject.Inject

class ShopProvider @Inject constructor(private val repository: ShopGateway) : ShopQuery {
    override fun build(): Observable<Shop> =
        repository
            .getShops(false)
            .map(ShopFinder)
}
