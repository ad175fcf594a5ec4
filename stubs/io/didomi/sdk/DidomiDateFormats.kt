// Stand-in for the Didomi consent SDK (not served by the registry): how consent dates are written (ISO 8601, UTC).
package io.didomi.sdk

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DidomiDateFormats private constructor() {

    /** A new format each time, as SimpleDateFormat is not thread-safe. */
    fun dateFormat(): DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        @JvmStatic
        val instance = DidomiDateFormats()
    }
}
