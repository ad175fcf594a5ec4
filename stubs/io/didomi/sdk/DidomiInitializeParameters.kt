// Stand-in for the Didomi consent SDK (not served by the registry): what the SDK is started with.
package io.didomi.sdk

class DidomiInitializeParameters(val apiKey: String)
