/*
 * Fetches the shop list for the contract in AppSettings through ShopApi and returns it through
 * CacheHelper, under a key built from that contract code.
 */
package app.repository

import app.api.ShopApi
import app.config.AppSettings
import app.mapper3.ShopMapper
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import gateway.ShopGateway
import javax.inject.Inject
import cache.CacheHelper
import session.SchedulerProvider

class ShopsRepositoryImpl @Inject constructor(private val behavior: AppSettings,
                                              private val api: ShopApi,
                                              private val schedulers: SchedulerProvider) : ShopGateway {

    private val mapper = ShopMapper

    override fun getShops(cache: Boolean): Observable<List<Shop>> {
        val platform =  behavior.contractCode
        val key = "ShopsService/getAll/$platform"
        // There is no observeOn, so the mapping to domain shops also runs on the io thread.
        val source = api.getAll(platform).subscribeOn(schedulers.ioScheduler()).map { mapper.mapShops(it) }
        return CacheHelper.observable(source, key, cache)
    }

}
