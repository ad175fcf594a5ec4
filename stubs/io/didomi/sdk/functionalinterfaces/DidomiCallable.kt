// Stand-in for the Didomi consent SDK (not served by the registry): work to run once the SDK is ready.
package io.didomi.sdk.functionalinterfaces

fun interface DidomiCallable {
    @Throws(Exception::class)
    fun call()
}
