// Stand-in for the Didomi consent SDK (not served by the registry): the answer to one of its HTTP requests.
package io.didomi.sdk

interface ResponseCallback {
    fun onResponse(response: String)
    fun onError(response: String)
}
