/*
 * Declares one Retrofit POST that sends a GetCheckoutInfosBody for an account and emits the
 * CheckoutInfos answer.
 */
package services

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.GetCheckoutInfosBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * The hosted card-payment page for the account (CheckoutRepositoryImpl).
 */
interface CheckoutApi {

    /**
     * Contract and account id fill the path, and the body is sent as the request content.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/checkout")
    fun getCheckoutInfos(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body body: GetCheckoutInfosBody
    ): Observable<CheckoutInfos>
}
