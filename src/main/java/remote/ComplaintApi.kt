package remote

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.ComplaintType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Status
import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.Date
import java.util.UUID

/**
 * A complaint mail about a trip, a park, a transaction or a subscription (ComplaintMailRepository),
 * sent as multipart form data. Each complaint fills only the fields of its type; a null part is
 * left out of the request.
 */
interface ComplaintApi {

    @Multipart
    @POST("/contracts/{contract}/accounts/{accountId}/mails")
    fun sendMail(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Part("complaintType") complaintType: ComplaintType,
        @Part("message") message: String,
        @Part("tripId") tripId: String? = null,
        @Part("tripDate") tripDate: Date? = null,
        @Part("parkId") parkId: UUID? = null,
        @Part("parkName") parkName: String? = null,
        @Part("parkAddress") parkAddress: String? = null,
        @Part("transactionId") transactionId: UUID? = null,
        @Part("contractCode") contractCode: String? = null,
        @Part("transactionAmount") transactionAmount: Int? = null,
        @Part("transactionDate") transactionDate: String? = null,
        @Part("transactionStatus") transactionStatus: Status? = null,
        @Part("subscriptionId") subscriptionId: UUID? = null,
        @Part attachments: List<MultipartBody.Part>
    ): Completable
}
