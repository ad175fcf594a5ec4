// Stand-in for the Didomi consent SDK (not served by the registry): keeps the user's consent choices (in the app's preferences) and tells its listeners.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import java.util.concurrent.CopyOnWriteArraySet

class Didomi private constructor() {
    private val listeners = CopyOnWriteArraySet<DidomiEventListener>()
    private val readyCallbacks = mutableListOf<DidomiCallable>()
    private var preferences: SharedPreferences? = null
    /** The answer to "agree to all" or "disagree to all"; a choice on one purpose or vendor wins over it. */
    private var allChoice: Boolean? = null
    private val purposeChoices = mutableMapOf<String, Boolean>()
    private val vendorChoices = mutableMapOf<String, Boolean>()

    /** A blank API key is an error (listeners get ErrorEvent); otherwise the application's stored choices load and the SDK is ready. */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        if (parameters.apiKey.isBlank()) {
            listeners.forEach { it.error(ErrorEvent()) }
            return
        }
        val callbacks: List<DidomiCallable>
        synchronized(this) {
            val stored = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            if (preferences === stored) return
            allChoice = stored.getString(KEY_ALL, null)?.toBoolean()
            purposeChoices.clear()
            vendorChoices.clear()
            load(stored.getStringSet(KEY_PURPOSES, null), purposeChoices)
            load(stored.getStringSet(KEY_VENDORS, null), vendorChoices)
            preferences = stored
            callbacks = readyCallbacks.toList()
            readyCallbacks.clear()
        }
        listeners.forEach { it.ready(ReadyEvent()) }
        callbacks.forEach { it.call() }
    }

    fun isReady(): Boolean = preferences != null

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

    fun addEventListener(listener: DidomiEventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: DidomiEventListener) {
        listeners.remove(listener)
    }

    /** True until the user has made a choice. */
    fun shouldConsentBeCollected(): Boolean = synchronized(this) {
        allChoice == null && purposeChoices.isEmpty() && vendorChoices.isEmpty()
    }

    fun setUserAgreeToAll(): Boolean = setAll(true)

    fun setUserDisagreeToAll(): Boolean = setAll(false)

    /** Records a choice for each purpose and vendor named; returns whether anything changed. */
    fun setUserConsentStatus(
        enabledPurposeIds: Set<String>,
        disabledPurposeIds: Set<String>,
        enabledVendorIds: Set<String>,
        disabledVendorIds: Set<String>
    ): Boolean = update {
        enabledPurposeIds.forEach { purposeChoices[it] = true }
        disabledPurposeIds.forEach { purposeChoices[it] = false }
        enabledVendorIds.forEach { vendorChoices[it] = true }
        disabledVendorIds.forEach { vendorChoices[it] = false }
    }

    /** Null while the user has made no choice that covers the purpose. */
    fun getUserConsentStatusForPurpose(purposeId: String): Boolean? = synchronized(this) { purposeChoices[purposeId] ?: allChoice }

    /** Null while the user has made no choice that covers the vendor. */
    fun getUserConsentStatusForVendor(vendorId: String): Boolean? = synchronized(this) { vendorChoices[vendorId] ?: allChoice }

    private fun setAll(status: Boolean): Boolean = update {
        allChoice = status
        purposeChoices.clear()
        vendorChoices.clear()
    }

    /** Applies the change, stores the choices and, if they changed, sends ConsentChangedEvent. */
    private fun update(change: () -> Unit): Boolean {
        val changed = synchronized(this) {
            val before = Triple(allChoice, purposeChoices.toMap(), vendorChoices.toMap())
            change()
            (before != Triple(allChoice, purposeChoices.toMap(), vendorChoices.toMap())).also { if (it) save() }
        }
        if (changed) listeners.forEach { it.consentChanged(ConsentChangedEvent()) }
        return changed
    }

    private fun save() {
        preferences?.edit()
            ?.putString(KEY_ALL, allChoice?.toString())
            ?.putStringSet(KEY_PURPOSES, purposeChoices.map { "${it.key}=${it.value}" }.toSet())
            ?.putStringSet(KEY_VENDORS, vendorChoices.map { "${it.key}=${it.value}" }.toSet())
            ?.apply()
    }

    private fun load(entries: Set<String>?, into: MutableMap<String, Boolean>) {
        entries?.forEach { entry ->
            val separator = entry.lastIndexOf('=')
            if (separator > 0) into[entry.substring(0, separator)] = entry.substring(separator + 1).toBoolean()
        }
    }

    companion object {
        private const val PREFERENCES = "io.didomi.sdk.choices"
        private const val KEY_ALL = "all"
        private const val KEY_PURPOSES = "purposes"
        private const val KEY_VENDORS = "vendors"
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
