/*
 * Requests auth tokens from the remote auth API and wraps each mapped response with
 * CacheHelper.cacheValue as a Maybe. The refresh-token call draws the language, token and refresh
 * token from AppSettings. The access-token call takes the refresh token as an argument and
 * combines it with the response.
 */
package app.repository2

import app.config.AppSettings
import app.mapper.AuthMapper
import auth.AuthToken
import cache.CacheHelper
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateAccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateClientRefreshToken
import io.reactivex.rxjava3.core.Maybe
import remote.AuthApi
import session.SchedulerProvider
import javax.inject.Inject

class AuthRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: AuthApi,
  private val schedulers: SchedulerProvider,
):app.api.TokenApi {

  private val mapper = AuthMapper

  /**
   * The language is upper-cased before sending. The cache key is fixed, so every refresh-token
   * request shares one entry whatever tokens are stored.
   */
  override fun getRefreshToken(refresh: Boolean): Maybe<AuthToken> =
    CacheHelper.cacheValue(
      api.getRefreshToken(
        behavior.language.uppercase(),
        CreateClientRefreshToken(
          behavior.token,
          behavior.refreshToken,
        )
      ).map { mapper.toAuthModel(it) }.subscribeOn(schedulers.ioScheduler),
      "AuthRepository/getRefreshToken", refresh,
    )

  /**
   * The refresh token is part of the cache key, so each distinct refresh token has its own entry.
   */
  override fun getAccessToken(refreshToken: String, refresh: Boolean): Maybe<AuthToken> =
    CacheHelper.cacheValue(
      api.getAccessToken(
        access_token = CreateAccessToken(refreshToken),
      ).map { mapper.toAuthModelFromParts( refreshToken, it) }
        .subscribeOn(schedulers.ioScheduler),
      "AuthRepository/getAccessToken/$refreshToken", refresh,
    )

}
