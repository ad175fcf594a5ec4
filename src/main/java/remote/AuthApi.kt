package remote

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.AccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateAccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateClientRefreshToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.RefreshToken
import io.reactivex.rxjava3.core.Maybe
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's own tokens for the backend (AuthRepository): the app's client credentials give a
 * refresh token, and a refresh token gives an access token.
 */
interface AuthApi {

    @POST("/auth/clients/{client}/refreshtokens")
    fun getRefreshToken(
        @Path("client") client: String,
        @Body body: CreateClientRefreshToken
    ): Maybe<RefreshToken>

    @POST("/auth/accesstokens")
    fun getAccessToken(@Body access_token: CreateAccessToken): Maybe<AccessToken>
}
