package gateway

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import fo.m_2

/**
 * A [Gateway] for the fetching of the [Shop].
 */
interface ShopGateway {
    /**
     * refresh has no default, so every caller must pass it.
     */
    fun getShops(refresh: Boolean): m_2<List<Shop>>
}
