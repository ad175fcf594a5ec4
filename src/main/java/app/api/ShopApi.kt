package app.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface of the shops (ShopsRepositoryImpl, which implements gateway.ShopGateway).
 */
interface ShopApi {

    @GET("/contracts/{contract}/shops")
    fun getAll(@Path("contract") contract: String): Observable<List<Shop>>
}
