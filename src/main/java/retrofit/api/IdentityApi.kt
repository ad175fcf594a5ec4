package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.Code
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.UpdateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The identities (log-in e-mail and password) and the OpenID Connect tokens. IdentityRepository
 * passes every argument by name. The calls that end in an authorization code take the OpenID URL
 * as redirect_uri; getToken and getIdentityToken are sent to that URL itself. headerToken is the
 * token the user received by e-mail.
 */
interface IdentityApi {

    @GET("/contracts/{contract}/identities/{email}")
    fun getUser(
        @Path("contract") contract: String,
        @Path("email") email: String
    ): Observable<User>

    @POST("/contracts/{contract}/identities")
    fun createUser(
        @Path("contract") contract: String,
        @Body user: CreateUser
    ): Observable<User>

    @PUT("/contracts/{contract}/identities/{email}")
    fun updateUser(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Body user: UpdateUser
    ): Observable<User>

    @DELETE("/contracts/{contract}/identities/{email}")
    fun deleteUser(
        @Path("contract") contract: String,
        @Path("email") email: String
    ): Completable

    @POST("/contracts/{contract}/identities/{email}/password")
    fun resetPassword(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Body user: UpdateUser
    ): Completable

    @POST("/contracts/{contract}/identities/{email}/password/verify")
    fun verifyResetPassword(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Header("token") headerToken: String,
        @Query("redirect_uri") openIdUrl: String
    ): Observable<Code>

    @POST("/contracts/{contract}/identities/{email}/verify")
    fun verifyUser(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Header("token") headerToken: String,
        @Query("redirect_uri") openIdUrl: String
    ): Observable<Code>

    @POST("/contracts/{contract}/identities/{email}/email/verify")
    fun verifyRedefineEmail(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Header("token") headerToken: String,
        @Query("redirect_uri") openIdUrl: String
    ): Observable<Code>

    /**
     * Sends no contract; loginUserV2 logs in within the contract.
     */
    @FormUrlEncoded
    @POST("/identities/login")
    fun loginUser(
        @Query("redirect_uri") openIdUrl: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<Code>

    @FormUrlEncoded
    @POST("/contracts/{contract}/identities/login")
    fun loginUserV2(
        @Path("contract") contract: String,
        @Query("redirect_uri") openIdUrl: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<Code>

    /**
     * Exchanges the authorization code for the OpenID tokens; id is the OpenID client id.
     */
    @FormUrlEncoded
    @POST
    fun getToken(
        @Url openIdUrl: String,
        @Field("client_id") id: String,
        @Field("code") code: String
    ): Observable<OpenIDPayload>

    /**
     * Renews the OpenID tokens from a refresh token; appToken identifies the app.
     */
    @FormUrlEncoded
    @POST
    fun getIdentityToken(
        @Url openIdUrl: String,
        @Field("app_token") appToken: String,
        @Field("refresh_token") refreshToken: String
    ): Maybe<OpenIDPayload>
}
