// Stand-in for the Didomi consent SDK (not served by the registry): its log, written to Android's log under the tag Didomi.
package io.didomi.sdk

object Log {
    private const val TAG = "Didomi"

    @JvmStatic
    fun d(message: String) {
        android.util.Log.d(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message, throwable)
    }
}
