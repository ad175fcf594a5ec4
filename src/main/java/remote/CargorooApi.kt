package remote

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.synetor.auth.SynetorAuthResponse
import io.reactivex.rxjava3.core.Maybe
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The cargo partner's authentication (SynetorRepository, which AuthInterceptor calls for a new
 * token), served from the partner's legacy base URL. The path has no leading "/", so it is
 * appended to that base URL's path.
 */
interface CargorooApi {

    @FormUrlEncoded
    @POST("auth/token")
    fun getSettings(
        @Field("apiKey") apiKey: String,
        @Field("apiToken") apiToken: String
    ): Maybe<SynetorAuthResponse>
}
