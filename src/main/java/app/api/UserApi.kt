/*
 * Declares reactive user and identity calls: lookup, creation, login, password reset, email and
 * user verification, update and deletion. Most emit through Observable, getIdentityToken through
 * Maybe, and resetPassword and deleteUser through Completable, which signals only completion or
 * error.
 */
package app.api

import auth.Code as AuthCode
import auth.CreateUser as CreateUser2
import auth.OpenIDPayload as OpenIdPayload
import auth.UpdateUser as UpdateUser2
import auth.User as UserAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * UserAPi
 */
interface UserApi {
    /**
     * User Account Details
     *
     *
     * @param userId The user id
     * @param useCache True if cache must be used, false else
     * @return [UserAccount]
     */
    fun getUser(
            userId: String,
            useCache: Boolean = true): Observable<UserAccount>

    fun createUser(user: CreateUser2,
                   useCache: Boolean = true): Observable<UserAccount>

    fun getIdentityToken(username: String, useCache: Boolean = true): Maybe<OpenIdPayload>

    /**
     * Emits no value, unlike verifyResetPassword below, which takes an authorization code and
     * yields an OpenIdPayload.
     */
    fun resetPassword(identityToken: String, callbackUrl: String, user: UpdateUser2, useCache: Boolean = true): Completable

    fun verifyResetPassword(identityToken: String, authorizationCode: String, useCache: Boolean = true): Observable<OpenIdPayload>

    fun loginUser(username: String, password: String, useCache: Boolean = true): Observable<OpenIdPayload>

    fun loginUserV2(username: String, password: String, useCache: Boolean = true): Observable<OpenIdPayload>

    fun verifyRedefineEmail(identityToken: String, authorizationCode: String, useCache: Boolean = true): Observable<AuthCode>

    fun verifyUser(identityToken: String, authorizationCode: String, useCache: Boolean = true): Observable<OpenIdPayload>

    fun updateUser(identityToken: String, user: UpdateUser2, useCache: Boolean = true): Observable<UserAccount>

    /**
     * Takes an access token, unlike the identity-token calls above.
     */
    fun deleteUser(accessToken: String, useCache: Boolean = true): Completable
}
