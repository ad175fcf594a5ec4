package net.telmelor

import app.config.AppSettings
import okhttp3.Interceptor
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

object AcceptLanguageInterceptor {
    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        // Every 204 reaches the caller as 200, with the rest of the response unchanged.
        return if (response.code == 204) {
            fixNoContentResponse(response)
        } else response
    }

    private fun fixNoContentResponse(response: Response): Response {
        return response
            .newBuilder()
            .code(200)
            .build()
    }

    private fun buildAcceptLanguage(settings: AppSettings): String {
        val languages = settings.preferredLanguages
        val builder = StringBuilder()
        var q = 10
        var i = 0
        val size = languages.size
        // The first entry has no q, and each later one drops by 0.1, down to 0.1. For [a, b, c] the result is
        // "a, b;q=0.9, c;q=0.8". An empty list gives an empty value.
        while (i < size) {
            val language = languages[i]
            if (builder.isNotEmpty()) builder.append(", ")
            builder.append(language)
            if (q < 10) builder.append(";q=0.$q")
            q = (q - 1).coerceAtLeast(1)
            i++
        }
        return builder.toString()
    }

    /**
     * Returns the builder without building it, so the caller can still change the request.
     */
    fun addAcceptLanguage(behavior: AppSettings, chain: Interceptor.Chain): Request.Builder {
        return chain
            .request()
            .newBuilder()
            .header("Accept-Language", buildAcceptLanguage(behavior))
    }
}
