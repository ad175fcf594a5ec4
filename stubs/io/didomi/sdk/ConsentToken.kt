// Stand-in for the Didomi consent SDK (not served by the registry): a user's consent, by purpose, vendor and legal basis.
package io.didomi.sdk

import java.util.Date

class ConsentToken(var created: Date = Date(), var updated: Date = created) {
    val enabledPurposeIds: MutableSet<String> = linkedSetOf()
    val disabledPurposeIds: MutableSet<String> = linkedSetOf()
    val enabledLegitimatePurposeIds: MutableSet<String> = linkedSetOf()
    val enabledVendorIds: MutableSet<String> = linkedSetOf()
    val disabledVendorIds: MutableSet<String> = linkedSetOf()
    val enabledLegitimateVendorIds: MutableSet<String> = linkedSetOf()
    val specialPurposeIds: MutableSet<String> = linkedSetOf()
    val featureIds: MutableSet<String> = linkedSetOf()
    val specialFeatureIds: MutableSet<String> = linkedSetOf()
}
