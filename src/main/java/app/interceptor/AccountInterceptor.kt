package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import session.Installation
import java.io.IOException

/**
 * Sends the signed-in user's OpenID identity token in the Identity header. The token is the one
 * the account manager has cached: reading it never calls the authenticator, so a request never
 * waits on another request. Without a signed-in user the request goes out unchanged.
 */
class AccountInterceptor(private val accountManager: Installation) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val identityToken = accountManager.cachedToken ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(IDENTITY_HEADER, identityToken).build())
    }

    companion object {
        const val IDENTITY_HEADER = "Identity"
    }
}
