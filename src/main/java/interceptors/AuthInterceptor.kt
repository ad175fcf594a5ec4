package interceptors

import app.config.AppSettings
import app.format.PartnerAuthStore
import synetor.AuthCredentials
import com.telmerio.cyclocity.vls.core.domain.model.Error
import java.io.IOException
import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.api.SettingsApi

class AuthInterceptor(private val behavior: AppSettings, private val authRepository: SettingsApi) : Interceptor {

	private val lock = ReentrantLock()

	/** Utils to check if token is missing or expired */
	private fun AuthCredentials?.isExpired() =
			this?.run {
				// A missing expiry counts as expired, as does one at or before now; a null
				// credential is expired too.
				expiresAt == null || expiresAt!! <= Date()
			} ?: true

	/** Retrieve a new token and store it */
	private fun refreshToken() : AuthCredentials? {
		// Only a non-null result is saved; a null leaves the stored token untouched.
		return authRepository.getSettings().onErrorComplete().blockingGet()
				?.also {auth -> PartnerAuthStore.saveAuth(auth) }
	}

	/**
	 * Add an Auth header with credentials provided
	 * @param request HTTP request to add header
	 * @param auth Auth credentials retrieved or load from stored one
	 * @description Attention, create a new Request object
	 */
	private fun addAuthHeader(request: Request, auth: AuthCredentials) = request.newBuilder()
			.header("Authorization", "${auth.tokenType} ${auth.accessToken}")
			.build()

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {

//		Intercept the request only if authentication is ON
		if (behavior.partnerApi.username.isEmpty() && behavior.partnerApi.password.isEmpty()) {
			// Both username and password must be empty to skip this; either one set turns
			// authentication on.
			return chain.proceed(chain.request())
		}

//      Only one thread at a time reads or refreshes the stored token
		lock.withLock {
			// Holding the lock through the refresh stops concurrent requests from each fetching
			// its own token.
			PartnerAuthStore.getAuth()
					.let { auth ->
//          Retrieve a new token if the stored one is missing or expired; keep the stored one if that fails
						if (auth.isExpired()) refreshToken() ?: auth else auth
					}
		}
						.run {
//			Token creation failed
							this ?: throw IOException(Error("synetor.exception.auth.error", "Can't authenticate on Synetor API", null))
						}
						.run {
// 			Add auth header to request and proceed
							return chain.proceed(addAuthHeader(chain.request(), this))
						}
	}
}
