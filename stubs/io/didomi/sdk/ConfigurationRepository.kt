// Stand-in for the Didomi consent SDK (not served by the registry): the consent notice's settings; here, its texts by key.
package io.didomi.sdk

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigurationRepository @Inject constructor() {
    /** Texts of the notice in the user's language, by translation key. */
    val texts: MutableMap<String, String> = mutableMapOf()
}
