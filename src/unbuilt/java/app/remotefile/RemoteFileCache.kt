package app.remotefile

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.preference.PreferenceManager
import io.didomi.sdk.ConnectivityHelper
import io.didomi.sdk.ConnectivityListener
import io.didomi.sdk.Didomi
import io.didomi.sdk.Log
import io.didomi.sdk.ResponseCallback
import io.didomi.sdk.TaskExecutor
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps remote file content in files under the app's files directory and the time of each write in
 * default shared preferences under the file's prefKey. As a ConnectivityListener it wakes a thread
 * blocked in waitForConnectivityAndFetch.
 */
class RemoteFileCache @Inject constructor(
    context: Context,
    private val connectivityHelper: ConnectivityHelper,
    private val httpRequestHelper: HttpRequestHelper
) : ConnectivityListener {
    private val sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    private val assetManager = context.assets

    private val cacheDirectory = context.filesDir.absolutePath

    /**
     * Monitor for wait/notify between waitForConnectivityAndFetch and onConnectivityRestored. Both
     * must hold it.
     */
    private val lock = Object()

    /**
     * Return the cache file of a [RemoteFile] if it is cacheable and the file exists
     *
     * @param cacheFilePath the full path of the cache file
     * @param remoteFile    the [RemoteFile] the cache file belongs to
     * @return the cache file, or null if there is none
     */
    fun getCachedFile(cacheFilePath: String, remoteFile: RemoteFile?): File? {
        if (remoteFile != null && remoteFile.isCacheable) {
            // A non-cacheable file is never read from disk, even if a file exists at this path.
            val cachedFile = File(cacheFilePath)
            if (cachedFile.exists()) {
                return cachedFile
            }
        }
        return null
    }

    /**
     * Read the fallback asset file of a [RemoteFile] and return its content
     */
    fun readAssetFallback(assetManager: AssetManager, remoteFile: RemoteFile): String? {
        // Check if there is a fallback asset that should be used
        val fallbackAsset = remoteFile.fallbackAsset ?: run {
            Log.d("No fallback available")
            return null
        }

        // Try loading the fallback asset
        var reader: BufferedReader? = null
        // Stays null if the asset is missing or any exception occurs while reading.
        var content: String? = null

        try {
            reader = BufferedReader(InputStreamReader(assetManager.open(fallbackAsset)))
            content = reader.readText()
        } catch (e: Exception) {
            Log.e("Unable to read the content of the file assets/$fallbackAsset", e)
        } finally {
            reader?.run {
                try {
                    this.close()
                } catch (e: IOException) {
                    Log.e("Unable to close the stream reader for the file assets/$fallbackAsset", e)
                }
            }
        }
        return content
    }

    /**
     * Fetch content from remote url, waiting until there is a connectivity and retrying the operation
     * if it fails.
     *
     * @param remoteFile the [RemoteFile] to fetch
     * @param lastUpdate the time at which the cache was last updated
     */
    fun fetchRemote(remoteFile: RemoteFile, lastUpdate: Long): String? {
        // A zero requestTimestamp makes the request start its TTL count now. It waits for
        // connectivity only if the file is waiting for an update.
        return updateRemoteFile(
            remoteFile,
            lastUpdate,
            0,
            remoteFile.isWaitingForUpdate
        )
    }

    internal class RemoteFileCallback(
        private val remoteFile: RemoteFile,
        private val retry: Boolean,
        private val cache: RemoteFileCache,
        private val lastUpdate: Long,
        private val requestTimestamp: Long
    ) : ResponseCallback {
        override fun onResponse(response: String) {
            // A blank response leaves content unchanged. Invalid JSON also returns without setting
            // content. Neither case reaches onError, so neither triggers a retry.
            if (response.isNotBlank()) {
                // Check if a JSON should be a valid JSON or whether we should treat it as a plain String
                if (remoteFile.isJson) {
                    // Check that the content is valid JSON
                    try {
                        JSONObject(response)
                    } catch (e: JSONException) {
                        Log.e("Unable to parse the remote file ${remoteFile.url} as valid JSON", e)
                        return
                    }
                }

                // Update the content of the remote file with the new response to use in memory
                remoteFile.content = response
            }
        }

        override fun onError(response: String) {
            Log.e("Unable to download the remote file " + remoteFile.url)
            // Retries only when the original call allowed waiting for connectivity.
            if (retry) retryUpdate(cache, remoteFile, lastUpdate, requestTimestamp)
        }
    }

    /**
     * Read or fetch the content from the cache
     *
     * @param remoteFile the [RemoteFile] which is about to be fetched or read from the cache
     * @return A [String] containing the content of the file, or null if no data is available
     * locally or if there was an error reading or fetching the content
     */
    fun getContent(remoteFile: RemoteFile): String? {
        // Read directly from the fallback asset if there is no remote url defined
        if (remoteFile.url.isNullOrBlank()) {
            // A blank url uses only the bundled asset, with no network or cache involved.
            return readAssetFallback(assetManager, remoteFile)
        }

        // Get the full path of the cache file
        val fullCacheFilePath: String = getCacheFilePath(remoteFile)

        // Check if we should read from the cache or fetch the content
        if (remoteFile.isCacheable) {
            // May fetch and rewrite the cache file, which is then read below.
            checkCacheFreshness(fullCacheFilePath, remoteFile)
        } else {
            updateRemoteFile(
                remoteFile,
                0,
                0,
                false
            )?.run {
                // If nothing is returned here, readCacheFile returns null for a non-cacheable
                // file, so the asset fallback is used.
                return this
            }
        }

        // Still load the content from the cache file
        val cachedFileContent = readCacheFile(fullCacheFilePath, remoteFile)
        // Cached content wins over the asset. The asset is used only when the cache yields null.
        return if (cachedFileContent == null) {
            readAssetFallback(assetManager, remoteFile)
        } else {
            cachedFileContent
        }
    }

    /**
     * Write the content of a [RemoteFile] to its cache file
     *
     * @param cacheFilePath the full path of the cache file
     * @param remoteFile    the [RemoteFile] being cached
     * @param content       the content to write
     */
    fun writeCacheFile(
        sharedPreferencesEditor: SharedPreferences.Editor,
        cacheFilePath: String,
        remoteFile: RemoteFile,
        content: String
    ) {
        // Non-cacheable files are never written and never get a timestamp.
        if (!remoteFile.isCacheable) {
            return
        }

        // Write the content of the file to the cache file
        var writer: BufferedWriter? = null
        try {
            writer = BufferedWriter(FileWriter(cacheFilePath))
            writer.write(content)

            // Also store the date at which the file was last fetched as a Shared Preference
            sharedPreferencesEditor.putLong(remoteFile.prefKey, System.currentTimeMillis()).apply()
        } catch (e: IOException) {
            Log.e("Error writing cache file $cacheFilePath", e)
        } finally {
            if (writer != null) {
                try {
                    writer.close()
                } catch (e: IOException) {
                    Log.e("Error closing cache file $cacheFilePath", e)
                }
            }
        }
    }

    /**
     * Read the content of a [RemoteFile] from the cache
     *
     * @param cacheFilePath the full path of the cache file
     * @param remoteFile    the [RemoteFile] the cache file belongs to
     * @return the cached content, or null if it could not be read
     */
    fun readCacheFile(cacheFilePath: String, remoteFile: RemoteFile?): String? {
        val cacheFile = getCachedFile(cacheFilePath, remoteFile) ?: return null
        var reader: BufferedReader? = null
        var content: String? = null
        try {
            reader = BufferedReader(FileReader(cacheFile))
            content = reader.readText()
        } catch (e: IOException) {
            Log.e("Error reading file $cacheFilePath from cache", e)
        } finally {
            reader?.run {
                try {
                    this.close()
                } catch (e: IOException) {
                    Log.e("Error closing file $cacheFilePath from cache", e)
                }
            }
        }
        return content
    }

    public override fun onConnectivityRestored() {
        synchronized(lock) {
            connectivityHelper.unregister(this)
            // Deregistering first stops later connectivity events from calling back. notifyAll()
            // wakes every waiting thread.
            lock.notifyAll()
        }
    }

    companion object {
        private fun fetchNow(remoteFile: RemoteFile, cache: RemoteFileCache, cacheFilePath: String, lastUpdate: Long) {
            remoteFile.isFetching = true

            // Refresh the cache and save it
            cache.fetchAndSave(cacheFilePath, remoteFile, lastUpdate)
        }

        private fun scheduleUpdateOnReady(remoteFile: RemoteFile, cache: RemoteFileCache, cacheFilePath: String, lastUpdate: Long) {
            // Runs on TaskExecutor because fetchNow can block in wait() or sleep() and must not
            // hold the onReady caller.
            TaskExecutor.getInstance().execute {
                fetchNow(
                    remoteFile,
                    cache,
                    cacheFilePath,
                    lastUpdate
                )
            }
        }

        /**
         * Retry the content update (limited number of attempts)
         *
         * @param lastUpdate The time at which the cache was last updated
         * @param timestamp  The timestamp the request is made at
         */
        @JvmStatic
        fun retryUpdate(
            cache: RemoteFileCache,
            remoteFile: RemoteFile,
            lastUpdate: Long,
            timestamp: Long
        ) {
            cache.retryUpdateLoop(remoteFile, lastUpdate, timestamp)
        }
    }

    /**
     * Wait until there is connectivity (at most for the remaining TTL) and then try to fetch the content
     *
     * @param requestTimestamp The timestamp the original request was made at. Used to recompute remaining TTL
     * @return the content of the remote file, or null if it is not available
     */
    private fun waitForConnectivityAndFetch(
        remoteFile: RemoteFile,
        lastUpdate: Long,
        requestTimestamp: Long
    ): String? {
        val ttl = remoteFile.ttl()
        // Realtime files and a TTL of zero or less give 0, which means waiting with no time limit.
        val remainingTime = if (!remoteFile.isRealtime && ttl > 0) {
            remainingTtl(remoteFile, requestTimestamp)
        } else {
            0L
        }
        // A negative remaining time means the TTL has already run out, so there is no waiting.
        // isUpdateNeeded below then returns false unless the file is realtime.
        if (remainingTime >= 0) {
            synchronized(lock) {
                try {
                    connectivityHelper.register(this)
                    // Registering and checking connectivity inside the lock matters: a restore
                    // that lands between the check and wait() blocks in onConnectivityRestored
                    // until wait() releases the lock, so its notify is not lost.
                    if (!connectivityHelper.isConnected()) {
                        // A zero remaining time means waiting without limit
                        if (remainingTime > 0) {
                            // Bounded by the remaining TTL. The wait ends on notify or timeout,
                            // and either way the code falls through to the update check.
                            lock.wait(remainingTime)
                        } else {
                            lock.wait()
                        }
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // Deregister here, because onConnectivityRestored, which otherwise removes the
                    // listener, may never run.
                    connectivityHelper.unregister(this)
                }
            }
        }
        val cacheFilePath = getCacheFilePath(remoteFile)
        if (isUpdateNeeded(remoteFile, requestTimestamp, false)) {
            Log.d("Connection retrieved, trying to update cache after " + (System.currentTimeMillis() - requestTimestamp) + "ms")
            // Retry is allowed only while TTL exceeds the time elapsed. For example, a TTL of
            // 10000 with 4000 elapsed gives true, and one with 12000 elapsed gives false.
            updateRemoteFile(
                remoteFile,
                lastUpdate,
                requestTimestamp,
                ttl > System.currentTimeMillis() - requestTimestamp
            )
        }
        if (remoteFile.content.isNullOrBlank()) {
            if (!remoteFile.isRealtime) {
                scheduleRefresh(cacheFilePath, remoteFile, lastUpdate)
            }
            return null
        }
        return remoteFile.content
    }

    /**
     * Fetch content from remote url, optionally waiting for connectivity and retrying on error
     *
     * @param lastUpdate          The time at which the cache was last updated
     * @param requestTimestamp    The timestamp the original request was made at. Used to recompute remaining TTL
     * @param waitForConnectivity Whether to wait for connectivity and retry if the request fails
     * @return the content of the remote file, or null if it is not available
     */
    private fun updateRemoteFile(
        remoteFile: RemoteFile,
        lastUpdate: Long,
        requestTimestamp: Long,
        waitForConnectivity: Boolean
    ): String? {
        // Returning null makes getContent fall back to the cache file or the asset.
        if (!remoteFile.isUpdatable) {
            // The file cannot be updated, so return null
            return null
        }
        // A value of zero or less marks a new request. The timestamp set here anchors the
        // remaining TTL across every later wait and retry.
        var requestTimestamp = requestTimestamp
        val urlToFetch = remoteFile.url
        if (requestTimestamp <= 0) {
            requestTimestamp = System.currentTimeMillis()
        }

        // Without connectivity, either wait for it or give up
        if (!connectivityHelper.isConnected()) {
            return if (waitForConnectivity) {
                waitForConnectivityAndFetch(remoteFile, lastUpdate, requestTimestamp)
            } else {
                null
            }
        }

        // Compute the request timeout
        var timeout: Int
        // Capped at 30000 ms. For example, a TTL of 20000 requested 15000 ms ago gives 5000, and a
        // fresh request with a TTL of 60000 gives 30000.
        timeout = if (remoteFile.isRealtime || remoteFile.ttl() == 0L) {
            // No need to compute a remainingTtl value if the file is real-time or if ttl is 0
            30000
        } else {
            Math.min(remainingTtl(remoteFile, requestTimestamp).toInt(), 30000)
        }
        if (timeout < 0) {
            // The TTL has already expired, don't wait for any response
            return null
        }
        httpRequestHelper.fetch(
            urlToFetch,
            RemoteFileCallback(
                remoteFile,
                waitForConnectivity,
                this,
                lastUpdate,
                requestTimestamp
            ),
            timeout,
            lastUpdate
        )
        // Returns whatever content the callback has set by this point. Blank content is reported
        // as null.
        return remoteFile.content?.takeIf { it.isNotBlank() }
    }

    /**
     * Perform a request to fetch a [RemoteFile]'s content and cache it, if possible and available.
     * This method creates and uses a [RemoteFileCallback] to handle network responses.
     *
     * @param cacheFilePath The full path of the file where the content of the remote file will be written
     * @param remoteFile    The [RemoteFile] to be fetched and cached
     * @param lastUpdate    The time at which the cache was last updated
     */
    private fun fetchAndSave(
        cacheFilePath: String,
        remoteFile: RemoteFile,
        lastUpdate: Long
    ) {

        // Fetch remote data
        val remoteData = fetchRemote(remoteFile, lastUpdate)
        if (remoteData.isNullOrBlank()) {
            Log.d("No remote content to update for ${remoteFile.url}")
            return
        }

        // Store the content of the file to cache
        @SuppressLint("CommitPrefEdits") val editor = sharedPreferences.edit()
        writeCacheFile(editor, cacheFilePath, remoteFile, remoteData)
    }

    private fun remainingTtl(remoteFile: RemoteFile, timestamp: Long): Long {
        return remoteFile.ttl() - (System.currentTimeMillis() - timestamp)
    }

    private fun isCacheMissing(remoteFile: RemoteFile, localPath: String): Boolean {
        return remoteFile.isCacheable && getCachedFile(localPath, remoteFile) == null
    }

    /**
     * Check if the file needs an update
     */
    private fun isUpdateNeeded(
        remoteFile: RemoteFile,
        lastFetch: Long,
        isRetry: Boolean
    ): Boolean {
        // During retries the remaining TTL must exceed one retry delay. For example, a TTL of
        // 12000 with 8000 elapsed leaves 4000, which is less than 5000, so no retry.
        val interval = if (isRetry) retryDelay else 0L
        // Realtime files always count as needing an update, whatever the TTL.
        return remoteFile.isRealtime || remainingTtl(remoteFile, lastFetch) > interval
    }

    /**
     * Milliseconds, as passed to Thread.sleep.
     */
    val retryDelay: Long
        /**
         * Return the interval between two retry attempts
         */
        get() = 5000

    val maxRetries: Int
        get() = 5

    private fun retryUpdateLoop(
        remoteFile: RemoteFile,
        lastUpdate: Long,
        timestamp: Long
    ) {
        var retry = 0
        // The loop stops when content arrives, after maxRetries (5) attempts, or once the
        // remaining TTL is no more than retryDelay. Each pass sleeps 5000 ms first. Passing false
        // keeps the callback of each retry from starting a nested retry loop.
        while (remoteFile.content == null && retry < maxRetries && isUpdateNeeded(
                remoteFile,
                timestamp,
                true
            )
        ) {
            // Sleep
            try {
                Thread.sleep(retryDelay)
            } catch (e: InterruptedException) {
                Log.e("Error while waiting to update cache", e)
            }

            // Retry again
            Log.d("Retrying to update cache after " + (System.currentTimeMillis() - timestamp) + "ms")
            updateRemoteFile(remoteFile, lastUpdate, timestamp, false)
            retry++
        }
        val needsRefresh = remoteFile.content.isNullOrBlank()
        if (needsRefresh && !remoteFile.isRealtime) {
            scheduleRefresh(getCacheFilePath(remoteFile), remoteFile, lastUpdate)
        }
    }

    /**
     * Produces the filename to use when storing the [RemoteFile] in the cache
     *
     * @param remoteFile the [RemoteFile] about to be cached
     * @return the full path of the cache file
     */
    private fun getCacheFilePath(remoteFile: RemoteFile): String {
        // The file name is used as is under the files directory, so RemoteFiles with the same
        // fileName share one cache file.
        return cacheDirectory + File.separator + remoteFile.fileName
    }

    /**
     * Schedules a fetch if and only if from this point on the Didomi SDK is or becomes ready.
     *
     * @param cacheFilePath The full path of the file where the content of the remote file will be written
     * @param remoteFile    The [RemoteFile] to be fetched and cached
     * @param lastUpdate    The time at which the cache was last updated
     */
    private fun scheduleRefresh(
        cacheFilePath: String,
        remoteFile: RemoteFile,
        lastUpdate: Long
    ) {
        try {
            val didomi = Didomi.getInstance()
            // Any exception, including one from getInstance, is logged below and the refresh is
            // dropped.
            didomi.onReady {
                scheduleUpdateOnReady(
                    remoteFile,
                    this@RemoteFileCache,
                    cacheFilePath,
                    lastUpdate
                )
            }
        } catch (e: Exception) {
            Log.e("Error while requesting cache refresh: " + e.message, e)
        }
    }

    /**
     * Check whether the cached content of the [RemoteFile] is still fresh, and otherwise fetch it
     * right away or schedule a refresh.
     *
     * @param cacheFilePath the full path of the file where the [RemoteFile] content is
     * stored in cache
     * @param remoteFile    the [RemoteFile] to check the cache freshness for
     */
    fun checkCacheFreshness(cacheFilePath: String, remoteFile: RemoteFile) {
        // Check if we can update this remote file or not
        if (!remoteFile.isUpdatable || !remoteFile.isCacheable) {
            return
        }

        // Check when was the last time the cache file was updated
        var lastCacheUpdate: Long = 0
        val cachedFile = getCachedFile(cacheFilePath, remoteFile)
        // Leaves lastCacheUpdate at 0, so the fetch below passes 0 as the last update time.
        if (cachedFile == null || !cachedFile.canRead()) {
            Log.e("Cache file is not readable ($cacheFilePath)")
        } else {
            lastCacheUpdate = sharedPreferences.getLong(remoteFile.prefKey, 0)
            // Both sides are in seconds. A missing preference gives 0, so the age is huge and the
            // cache counts as stale.
            val secondsSinceLastUpdate = (System.currentTimeMillis() - lastCacheUpdate) / 1000

            // If the cache update is still valid, no need to do anything
            if (secondsSinceLastUpdate < remoteFile.maxAge()) {
                return
            }
        }

        // Fetch synchronously if the file is required or its cache file is missing, otherwise schedule a refresh
        if (shouldFetchSynchronously(remoteFile, cacheFilePath)) {
            fetchAndSave(cacheFilePath, remoteFile, lastCacheUpdate)
        } else {
            scheduleRefresh(cacheFilePath, remoteFile, lastCacheUpdate)
        }
    }

    private fun shouldFetchSynchronously(remoteFile: RemoteFile, cacheFilePath: String): Boolean {
        return when {
            // Required files always fetch synchronously. Non-realtime files with a TTL of 0 always
            // defer, even with no cache file. Others fetch synchronously only when the cache file
            // is missing.
            remoteFile.isRequired -> true
            (remoteFile.ttl() == 0L && !remoteFile.isRealtime) -> false
            else -> isCacheMissing(remoteFile, cacheFilePath)
        }
    }
}
