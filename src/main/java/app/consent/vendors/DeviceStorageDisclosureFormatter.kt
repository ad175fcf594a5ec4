/*
 * Builds localized text for a device storage disclosure: a title that pairs the upper-cased
 * "device_storage" label with the selected disclosure's identifier, and a description made of
 * labelled fields. It extends DisclosuresViewModel and uses its selection, type, expiration and
 * purpose helpers. Every label goes through the shared LanguagesHelper, so the output follows the
 * current language.
 */
package app.consent.vendors

import io.didomi.sdk.ResourcesHelper
import io.didomi.sdk.TextCase
import io.didomi.sdk.ConfigurationRepository
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.ListFormatter
import io.didomi.sdk.models.DeviceStorageDisclosure
import io.didomi.sdk.vendors.DisclosuresViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceStorageDisclosureFormatter @Inject constructor(
    configurationRepository: ConfigurationRepository,
    private val languagesHelper: LanguagesHelper,
    resourcesHelper: ResourcesHelper,
    vendorRepository: VendorRepository
) : DisclosuresViewModel(configurationRepository, languagesHelper, resourcesHelper, vendorRepository) {

    fun getTitle(): String {
        val title = languagesHelper.translateWithCase("device_storage", TextCase.UPPER_CASE)

        // When no disclosure is selected, the safe call yields null, and the template renders that
        // as the text "null" after the colon.
        return "$title: ${getSelectedDisclosure()?.identifier}"
    }

    /**
     * Each field is added only when present, always in the order name, type, domain, expiration,
     * purposes. The identifier, type and domain must be non-empty, the expiration non-null and the
     * purposes text non-empty. A disclosure with none of them passes an empty list to
     * ListFormatter.join.
     */
    override fun getDisclosureDescription(disclosure: DeviceStorageDisclosure): String {
        val parts = mutableListOf<String>()

        if (!disclosure.identifier.isNullOrEmpty()) {
            parts.add("${languagesHelper.translate("name")}: ${disclosure.identifier}")
        }

        val type = getDisclosureType(disclosure)

        if (!type.isNullOrEmpty()) {
            parts.add("${languagesHelper.translate("type")}: $type")
        }

        if (!disclosure.domain.isNullOrEmpty()) {
            parts.add("${languagesHelper.translate("domain")}: ${disclosure.domain}")
        }

        val expiration = getExpiration(disclosure)

        if (expiration != null) {
            parts.add("${languagesHelper.translate("expiration")}: $expiration")
        }

        val purposes = getPurposesDescription(disclosure)

        if (purposes.isNotEmpty()) {
            parts.add("${languagesHelper.translate("used_for_purposes")}: $purposes")
        }

        return ListFormatter.join(parts)
    }

    /**
     * Names are translated before sorting, so the order follows the translated text rather than
     * the purpose order. For example, "Measure" and "Ads" come out as "Ads, Measure". No relevant
     * purposes gives an empty string, which getDisclosureDescription then skips.
     */
    override fun getPurposesDescription(disclosure: DeviceStorageDisclosure): String {
        val relevantPurposes = getDisclosurePurposes(disclosure)

        return relevantPurposes.map { languagesHelper.translateWithCase(it.translationKeyForName) }
            .sorted()
            .joinToString(separator = ", ")
    }
}
