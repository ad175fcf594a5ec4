package app.interceptor

import android.content.Context
import android.os.Build
import app.config.AppSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Names the app, its version and the device in the User-Agent of every request, for example
 * "Velo/4.2.0 (Android 13; Pixel 7)".
 */
class UserAgentInterceptor(private val context: Context, private val behavior: AppSettings) : Interceptor {

    private val userAgent: String by lazy {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        "${behavior.countryCode}/${version ?: "0"} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
