/*
 * OkHttp interceptor built with a Context and a MockMode. It forwards each request to the chain
 * and returns the response the chain produces.
 */
package mock

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class MockInterceptor @Inject constructor(
    private val context: Context,
    private val mockMode: MockMode
) : Interceptor {

    // Passes every request through unchanged.
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    companion object
}
