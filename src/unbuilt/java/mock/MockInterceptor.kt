package mock

import android.content.Context
import mq.m_2
import okhttp3.Response
import javax.inject.Inject

/**
 * Dependency-injected; the Context and MockMode instances are supplied by the injection graph.
 */
class MockInterceptor @Inject constructor(
    private val context: Context,
    private val mockMode: MockMode
) : m_2 {

    // Passes every request through unchanged.
    override fun intercept(chain: m_2.a_2): Response {
        return chain.a(chain.c())
    }

    companion object
}
