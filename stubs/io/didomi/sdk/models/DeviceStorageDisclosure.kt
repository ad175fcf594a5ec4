// Stand-in for the Didomi consent SDK (not served by the registry): one cookie or other stored item a vendor discloses.
package io.didomi.sdk.models

data class DeviceStorageDisclosure(
    val identifier: String? = null,
    val type: String? = null,
    val maxAgeSeconds: Long? = null,
    val domain: String? = null,
    val purposes: List<String>? = null
)
