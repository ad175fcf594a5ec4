package app.interceptor

import app.config.AppSettings
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Gives every failed answer a JSON error body. An answer of 400 or above that carries no JSON
 * (an HTML error page, an empty body) gets an ApiError body {code, message, defaultMessage}
 * built from its status, so the error mapping can read it as a backend error. The contract is
 * named in the code, as in "vls.http.503" for a contract "vls".
 */
class BehaviorErrorInterceptor(private val behavior: AppSettings) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val mediaType = response.body?.contentType()
        if (response.isSuccessful || (mediaType != null && mediaType.subtype.endsWith("json"))) {
            return response
        }
        response.body?.close()
        val message = response.message.replace("\\", "\\\\").replace("\"", "\\\"")
        val json = "{\"code\":\"${behavior.contractCode}.http.${response.code}\",\"message\":\"$message\",\"defaultMessage\":\"$message\"}"
        return response.newBuilder()
            .body(json.toResponseBody("application/json".toMediaType()))
            .build()
    }
}
