// Stand-in for the Didomi consent SDK (not served by the registry): told when the device is online again.
package io.didomi.sdk

interface ConnectivityListener {
    fun onConnectivityRestored()
}
