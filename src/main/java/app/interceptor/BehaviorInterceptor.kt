package app.interceptor

import app.config.AppSettings
import net.telmelor.AcceptLanguageInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends the app's languages, from the settings, as the Accept-Language of every request, and
 * hands a 204 answer on as a 200.
 */
class BehaviorInterceptor(private val behavior: AppSettings) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        AcceptLanguageInterceptor.intercept(chain, AcceptLanguageInterceptor.addAcceptLanguage(behavior, chain).build())
}
