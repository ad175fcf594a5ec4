package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException

/**
 * Reports a server that cannot be reached at all (unknown host, no route, refused connection) as
 * a [NoConnectivityException], so it can be told apart from a failure during the exchange. Both
 * are IOExceptions, which the error mapping reports as network errors.
 */
class ConnectivityInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            throw NoConnectivityException(e)
        } catch (e: NoRouteToHostException) {
            throw NoConnectivityException(e)
        } catch (e: ConnectException) {
            throw NoConnectivityException(e)
        }
    }

    class NoConnectivityException(cause: Throwable) : IOException("The server cannot be reached", cause)
}
