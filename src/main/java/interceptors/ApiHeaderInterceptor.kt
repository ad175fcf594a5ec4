/*
 * Adds the partner API key, API version and maas-id headers, read from AppSettings, to the builder
 * that AcceptLanguageInterceptor.addAcceptLanguage returns for the current request. It then passes
 * the built request to AcceptLanguageInterceptor.intercept, which continues the chain.
 */
package interceptors

import app.config.AppSettings
import java.io.IOException
import okhttp3.Interceptor
import net.telmelor.AcceptLanguageInterceptor
import okhttp3.Request
import okhttp3.Response

class ApiHeaderInterceptor(private val behavior: AppSettings) : Interceptor {

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {

		val request: Request = AcceptLanguageInterceptor.addAcceptLanguage(behavior, chain)
				.addHeader("Api", behavior.partnerApi.apiKey)
				.addHeader("Api-Version", behavior.partnerApi.apiVersion)
				.addHeader("maas-id", behavior.partnerApi.maasId).build()

		return AcceptLanguageInterceptor.intercept(chain, request)
	}
}
