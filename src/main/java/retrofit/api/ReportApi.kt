/*
 * Asks the server to create reports for one period of one subscription of an account, and returns
 * the answer as a Document.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface ReportApi {

    /**
     * This POST has no body; the contract and the three UUIDs in the path identify the period, and
     * Accept requests JSON.
     */
    @POST("/contracts/{contract}/accounts/{accountIdentifier}/subscriptions/{subscriptionId}/periods/{periodId}/reports")
    @Headers("Accept: application/json")
    fun createReports(
        @Path("contract") contract: String,
        @Path("accountIdentifier") accountIdentifier: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Path("periodId") periodId: UUID
    ): Observable<Document>

}
