package remote

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.CargoAssets
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The cargo bikes of the partner (CargosRepository), served from the partner's base URL. A null
 * stationId leaves the parameter out and lists the cargo bikes of every station.
 */
interface CargosApi {

    @GET("cargos")
    fun getCargos(
        @Query("country") country: String,
        @Query("stationId") stationId: String?
    ): Observable<List<CargoAssets>>
}
