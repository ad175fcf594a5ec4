// Stand-in for the Didomi consent SDK (not served by the registry): describes a vendor's device storage disclosures.
package io.didomi.sdk.vendors

import androidx.lifecycle.ViewModel
import io.didomi.sdk.ConfigurationRepository
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.ListFormatter
import io.didomi.sdk.Purpose
import io.didomi.sdk.ResourcesHelper
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.models.DeviceStorageDisclosure

open class DisclosuresViewModel(
    configurationRepository: ConfigurationRepository,
    private val languagesHelper: LanguagesHelper,
    resourcesHelper: ResourcesHelper,
    private val vendorRepository: VendorRepository
) : ViewModel() {
    private var selected: DeviceStorageDisclosure? = null

    fun getSelectedDisclosure(): DeviceStorageDisclosure? = selected

    /** The type's translation ("cookie", "web", ...), or null when the disclosure has none. */
    fun getDisclosureType(disclosure: DeviceStorageDisclosure): String? =
        disclosure.type?.takeIf { it.isNotBlank() }?.let { languagesHelper.translate(it.lowercase()) }

    /** The lifetime in the largest whole unit (days, hours, minutes or seconds); 0 is the session; null when unknown. */
    fun getExpiration(disclosure: DeviceStorageDisclosure): String? {
        val seconds = disclosure.maxAgeSeconds ?: return null
        return when {
            seconds <= 0 -> languagesHelper.translate("session")
            seconds % 86400 == 0L -> "${seconds / 86400} ${languagesHelper.translate("days")}"
            seconds % 3600 == 0L -> "${seconds / 3600} ${languagesHelper.translate("hours")}"
            seconds % 60 == 0L -> "${seconds / 60} ${languagesHelper.translate("minutes")}"
            else -> "$seconds ${languagesHelper.translate("seconds")}"
        }
    }

    /** The purposes the disclosure names that the repository knows. */
    fun getDisclosurePurposes(disclosure: DeviceStorageDisclosure): List<Purpose> =
        disclosure.purposes.orEmpty().mapNotNull { vendorRepository.getPurpose(it) }

    open fun getDisclosureDescription(disclosure: DeviceStorageDisclosure): String =
        ListFormatter.join(listOfNotNull(disclosure.identifier, getDisclosureType(disclosure), disclosure.domain, getExpiration(disclosure)))

    open fun getPurposesDescription(disclosure: DeviceStorageDisclosure): String =
        getDisclosurePurposes(disclosure).joinToString(separator = ", ") { languagesHelper.translate(it.translationKeyForName) }
}
