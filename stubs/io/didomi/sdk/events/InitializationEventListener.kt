// Stand-in for the Didomi consent SDK (not served by the registry): a listener that only cares whether initialization ended (ready or error).
package io.didomi.sdk.events

import io.didomi.sdk.functionalinterfaces.DidomiEventListener

open class InitializationEventListener : DidomiEventListener
