/*
 * Sends INFO, WARN and ERROR log calls to Firebase Analytics as events named after the tag. The
 * message is first read as a JSON object, and its string or null values become bundle parameters.
 * If it cannot be read that way, the raw text is stored under "message".
 */
package app.logging

import android.os.Bundle
import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import timber.log.Timber

/**
 * Firebase logging implementation of [Timber.Tree].
 */
class FirebaseLogTree(
    private val firebase: FirebaseAnalytics,
    private val jacksonMapper: ObjectMapper
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // VERBOSE, DEBUG and ASSERT fall outside this range and are dropped.
        return priority in Log.INFO..Log.ERROR
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val bundle = Bundle()
        try {
            jacksonMapper.readValue(message, Map::class.java).forEach { (key, value) ->
                if (key is String && (value == null || value is String)) {
                    bundle.putString(key, value as String?)
                }
            }
        } catch (e: IOException) {
            // Map conversion has failed.
            bundle.putString("message", message)
        }
        t?.let { bundle.putString("error", it.message) }
        // A null tag uses the event name "LOG".
        firebase.logEvent(tag ?: "LOG", bundle)
    }

    companion object
}
