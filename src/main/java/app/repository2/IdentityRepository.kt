/*
 * Adapts the retrofit IdentityApi to the app's UserApi. Each method fills its request from
 * AppSettings and its own parameters, maps the response with IdentityMapper, and stores the result
 * under a string cache key. Four flows chain two requests: verifyResetPassword, verifyUser,
 * loginUser and loginUserV2. In each, the first response is turned into a code by toCodeModel, and
 * flatMap hands that code to getToken, which exchanges it for an OpenIdPayload.
 * verifyRedefineEmail stops after the first step and returns the code itself.
 */
package app.repository2

import cache.cache
import cache.cacheCompletable
import cache.cacheMaybe
import app.config.AppSettings
import app.mapper.IdentityMapper
import auth.Code as AuthCode
import auth.CreateUser as CreateUser2
import auth.OpenIDPayload as OpenIdPayload
import auth.UpdateUser as UpdateUser2
import auth.User as UserAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import session.SchedulerProvider
import javax.inject.Inject

/**
 * Every call runs on the IO scheduler and passes refresh on to the cache. The OpenID URL is
 * webUrl with "openid_connect_login/" appended directly, so webUrl needs its
 * trailing slash.
 */
class IdentityRepository @Inject constructor(
    private val settings: AppSettings,
    private val api: retrofit.api.IdentityApi,
    private val schedulers: SchedulerProvider
) : app.api.UserApi {

    private val mapper = IdentityMapper

    override fun getUser(
        email: String,
        refresh: Boolean
    ): Observable<UserAccount> {
        // The key holds only the email, not settings.contractCode.
        return api.getUser(settings.contractCode, email)
            .map(mapper::toUserModel)
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/getUser/$email", refresh)
    }

    override fun verifyResetPassword(
        email: String,
        token: String,
        refresh: Boolean
    ): Observable<OpenIdPayload> {
        // The reset token travels as headerToken, and the mapped code then goes to getToken. The
        // outer result is cached by email, while getToken caches its own payload by code, and the
        // same refresh flag reaches both.
        return api.verifyResetPassword(
            email = email,
            headerToken = token,
            openIdUrl = settings.webUrl + "openid_connect_login/",
            contract = settings.contractCode
        )
            .map(mapper::toCodeModel)
            .flatMap {
                getToken(it.code, refresh)
            }
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/verifyResetPassword/$email", refresh)
    }

    /**
     * The request targets the email parameter, but the cache key uses user.email from the update
     * body. For example, a call for email A with a body email of B is stored under
     * IdentitiesRepository/updateUser/B.
     */
    override fun updateUser(
        email: String,
        user: UpdateUser2,
        refresh: Boolean
    ): Observable<UserAccount> {
        return api.updateUser(
            contract = settings.contractCode,
            email = email,
            user = mapper.toUpdateUser(user)
        )
            .map(mapper::toUserModel)
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/updateUser/${user.email}", refresh)
    }

    /**
     * As in updateUser, the cache key takes user.email rather than the email parameter. Because
     * the result is a Completable, it goes through cacheCompletable rather than cache.
     */
    override fun resetPassword(
        contractName: String,
        email: String,
        user: UpdateUser2, refresh: Boolean
    ): Completable {
        // Unlike the other calls, the contract comes from the caller rather than
        // settings.contractCode.
        return api.resetPassword(
            contract = contractName,
            email = email,
            user = mapper.toUpdateUser(user)
        ).subscribeOn(schedulers.ioScheduler())
            .cacheCompletable("IdentitiesRepository/resetPassword/${user.email}", refresh)
    }

    override fun createUser(
        user: CreateUser2,
        refresh: Boolean
    ): Observable<UserAccount> {
        // The key uses the email inside the CreateUser body, since there is no separate email
        // parameter.
        return api.createUser(
            contract = settings.contractCode,
            user = mapper.toCreateUser(user)
        )
            .map(mapper::toUserModel)
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/createUser/${user.email}", refresh)
    }

    override fun deleteUser(
        email: String,
        refresh: Boolean

    ): Completable {
        // Keyed by the email parameter. The Completable carries no value, so it is cached with
        // cacheCompletable.
        return api.deleteUser(
            contract = settings.contractCode,
            email = email
        ).subscribeOn(schedulers.ioScheduler())
            .cacheCompletable("IdentitiesRepository/deleteUser/$email", refresh)
    }

    override fun verifyUser(
        email: String,
        token: String,
        refresh: Boolean
    ): Observable<OpenIdPayload> {
        // Follows the same two-step flow as verifyResetPassword, and the verification token is
        // sent as headerToken.
        return api.verifyUser(
            contract = settings.contractCode,
            headerToken = token,
            email = email,
            openIdUrl = settings.webUrl + "openid_connect_login/"

        )
            .map(mapper::toCodeModel)
            .flatMap {
                getToken(it.code, refresh)
            }
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/verifyUser/$email", refresh)
    }

    override fun verifyRedefineEmail(
        email: String,
        token: String,
        refresh: Boolean
    ): Observable<AuthCode> {
        // Returns the AuthCode from toCodeModel without calling getToken, so the caller receives a
        // code rather than tokens. The key label reads verifyRedefineMail, which differs from the
        // method name.
        return api.verifyRedefineEmail(
            contract = settings.contractCode,
            email = email,
            headerToken = token,
            openIdUrl = settings.webUrl + "openid_connect_login/"
        )
            .map(mapper::toCodeModel)
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/verifyRedefineMail/$email", refresh)
    }

    override fun loginUser(
        email: String,
        password: String, refresh: Boolean
    ): Observable<OpenIdPayload> {
        // Sends no contract, whereas loginUserV2 passes settings.contractCode.
        return api.loginUser(
            email = email,
            password = password,
            openIdUrl = settings.webUrl + "openid_connect_login/"
        )
            .map(mapper::toCodeModel)
            .flatMap {
                getToken(it.code, refresh)
            }
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/loginUser/$email", refresh)
    }

    override fun loginUserV2(
        email: String,
        password: String, refresh: Boolean
    ): Observable<OpenIdPayload> {
        // Matches loginUser except that the contract code is sent. The distinct loginUserV2 label
        // keeps its cache entries apart from loginUser's for the same email.
        return api.loginUserV2(
            contract = settings.contractCode,
            email = email,
            password = password,
            openIdUrl = settings.webUrl + "openid_connect_login/"
        )
            .map(mapper::toCodeModel)
            .flatMap {
                getToken(it.code, refresh)
            }
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/loginUserV2/$email", refresh)
    }

    /**
     * The refresh token is part of the cache key, so each token keeps its own entry; settings.appToken
     * is sent as appToken and the result is a Maybe.
     */
    override fun getIdentityToken(
        refreshToken: String,
        refresh: Boolean
    ) = api.getIdentityToken(
        appToken = settings.appToken,
        refreshToken = refreshToken,
        openIdUrl = settings.webUrl + "openid_connect_login/"
    )
        .map(mapper::toOpenIdPayloadModel)
        .subscribeOn(schedulers.ioScheduler())
        .cacheMaybe("IdentitiesRepository/getIdentityToken/$refreshToken", refresh)


    // Exchanges an authorization code for the OpenID tokens
    fun getToken(code: String, refresh: Boolean): Observable<OpenIdPayload> {
        // Keyed by code, so each authorization code gets its own cached payload;
        // settings.openIdClientId is sent as id.
        return api.getToken(
            id = settings.openIdClientId,
            code = code,
            openIdUrl = settings.webUrl + "openid_connect_login/"
        )
            .map(mapper::toOpenIdPayloadModel)
            .subscribeOn(schedulers.ioScheduler())
            .cache("IdentitiesRepository/getToken/$code", refresh)
    }

    companion object
}
