// Stand-in for the Didomi consent SDK (not served by the registry): reads connectivity from Android's ConnectivityManager and tells its listeners when it comes back.
package io.didomi.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityHelper @Inject constructor(context: Context) {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = CopyOnWriteArraySet<ConnectivityListener>()
    private var callback: ConnectivityManager.NetworkCallback? = null

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    /** Listens to the network only while someone is registered. */
    @Synchronized
    fun register(listener: ConnectivityListener) {
        listeners.add(listener)
        if (callback != null) return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                listeners.forEach { it.onConnectivityRestored() }
            }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        callback = networkCallback
    }

    @Synchronized
    fun unregister(listener: ConnectivityListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            callback?.let { connectivityManager.unregisterNetworkCallback(it) }
            callback = null
        }
    }
}
