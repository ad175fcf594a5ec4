package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The contract (the city's service) and its settings (ContractRepository).
 */
interface ContractApi {

    @GET("/contracts/{contract}")
    fun getContract(@Path("contract") contract: String): Observable<Contract>
}
