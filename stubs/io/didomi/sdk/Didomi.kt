// Stand-in for the Didomi consent SDK (not served by the registry): keeps the user's consent choices (in the app's preferences).
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class Didomi private constructor() {
    private val readyCallbacks = mutableListOf<DidomiCallable>()
    private var preferences: SharedPreferences? = null
    /** The answer to "agree to all" or "disagree to all". */
    private var allChoice: Boolean? = null

    /** A blank API key is an error (the SDK stays not ready); otherwise the application's stored choices load and the SDK is ready. */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        if (parameters.apiKey.isBlank()) return
        val callbacks: List<DidomiCallable>
        synchronized(this) {
            val stored = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            if (preferences === stored) return
            allChoice = stored.getString(KEY_ALL, null)?.toBoolean()
            preferences = stored
            callbacks = readyCallbacks.toList()
            readyCallbacks.clear()
        }
        callbacks.forEach { it.call() }
    }

    /** Runs now if the SDK is ready, otherwise once initialize has loaded the choices. */
    fun onReady(callback: DidomiCallable) {
        synchronized(this) {
            if (preferences == null) {
                readyCallbacks.add(callback)
                return
            }
        }
        callback.call()
    }

    /** Once ready, shows the consent notice over [activity] while consent should be collected: agree or disagree to all. */
    fun setupUI(activity: FragmentActivity?) {
        activity ?: return
        onReady {
            activity.runOnUiThread {
                if (shouldConsentBeCollected() && !activity.isFinishing) {
                    AlertDialog.Builder(activity)
                        .setTitle("Your privacy")
                        .setMessage("We and our partners store and read data on your device to measure the use of the app and improve it. You can agree or disagree to all.")
                        .setPositiveButton("Agree to all") { _, _ -> setUserAgreeToAll() }
                        .setNegativeButton("Disagree to all") { _, _ -> setUserDisagreeToAll() }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /** True until the user has made a choice. */
    fun shouldConsentBeCollected(): Boolean = synchronized(this) { allChoice == null }

    fun setUserAgreeToAll(): Boolean = setAll(true)

    fun setUserDisagreeToAll(): Boolean = setAll(false)

    /** Records the answer and, if it changed, stores it in the preferences. */
    private fun setAll(status: Boolean): Boolean = synchronized(this) {
        (allChoice != status).also {
            allChoice = status
            if (it) preferences?.edit()?.putString(KEY_ALL, "$status")?.apply()
        }
    }

    companion object {
        private const val PREFERENCES = "io.didomi.sdk.choices"
        private const val KEY_ALL = "all"
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
