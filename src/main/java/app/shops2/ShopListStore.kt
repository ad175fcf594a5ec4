package app.shops2

import app.shops.ShopListRequest
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import gateway.ShopGateway
import javax.inject.Inject

class ShopListStore @Inject constructor(
      private val repository: ShopGateway,
   ) : ShopListRequest {

   /**
    * Filled only by the callback passed to doOnNext in build; until that runs it stays empty and
    * isAvailable is false.
    */
   var shops = emptyList<Shop>()

   override fun isAvailable(): Boolean {
      // A single shop does not count as available; at least two are needed.
      return shops.size > 1
   }

   override fun build(): Observable<List<Shop>> =
      repository.getShops(false)
         .doOnNext { shops = it }
}
