package remote

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Device
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * The devices that receive the account's push messages (DevicesRepositoryImpl).
 */
interface DevicesApi {

    @POST("/contracts/{contract}/accounts/{accountId}/devices")
    fun register(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body device: Device
    ): Observable<Device>

    /**
     * The device to remove travels in the body, which a plain @DELETE does not allow.
     */
    @HTTP(method = "DELETE", path = "/contracts/{contract}/accounts/{accountId}/devices", hasBody = true)
    fun unregister(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body device: Device
    ): Observable<Device>
}
