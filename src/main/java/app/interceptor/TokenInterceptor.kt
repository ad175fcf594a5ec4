package app.interceptor

import app.api.TokenApi
import app.config.AppSettings
import app.format.AuthTokenStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Sends the app's access token for the backend as a bearer Authorization header, on requests to
 * the backend's host only (the settings' apiUrl).
 *
 * The token is kept in AuthTokenStore. Without one, a refresh token (the stored one, else a new
 * one for the app's client credentials) gives a new access token. A 401 answer renews the token
 * once and sends the request again. The token calls themselves, under /auth/, go out without a
 * token.
 */
class TokenInterceptor(private val behavior: AppSettings, private val authRepository: TokenApi) : Interceptor {

    private val lock = ReentrantLock()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.encodedPath.startsWith("/auth/") || request.url.host != behavior.apiUrl.toHttpUrlOrNull()?.host) {
            return chain.proceed(request)
        }

        // One thread at a time reads or renews the token, so concurrent requests share one renewal.
        val token = lock.withLock { AuthTokenStore.getAccessToken() ?: renewToken(null) }
            ?: return chain.proceed(request)

        val response = chain.proceed(withToken(request, token))
        if (response.code != 401) return response

        response.close()
        val renewed = lock.withLock { renewToken(token) } ?: return chain.proceed(request)
        return chain.proceed(withToken(request, renewed))
    }

    /**
     * Returns a new access token, or the stored one if another request already replaced
     * [rejected]. Null when no token can be had; the request then goes out without one.
     */
    private fun renewToken(rejected: String?): String? {
        val stored = AuthTokenStore.getAccessToken()
        if (stored != null && stored != rejected) return stored

        val refreshToken = AuthTokenStore.getRefreshToken()
        val token = if (refreshToken != null) {
            authRepository.getAccessToken(refreshToken, false).onErrorComplete().blockingGet()
        } else {
            authRepository.getRefreshToken(false).onErrorComplete().blockingGet()
        }
        return token?.also { AuthTokenStore.saveTokens(it) }?.accessToken
    }

    private fun withToken(request: Request, token: String) =
        request.newBuilder().header("Authorization", "Bearer $token").build()
}
