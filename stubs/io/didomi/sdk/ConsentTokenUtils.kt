// Stand-in for the Didomi consent SDK (not served by the registry): reads the ids out of a ConsentToken.
package io.didomi.sdk

object ConsentTokenUtils {
    @JvmStatic
    fun getEnabledPurposes(token: ConsentToken): Set<String> = token.enabledPurposeIds.toSet()

    @JvmStatic
    fun getEnabledVendors(token: ConsentToken): Set<String> = token.enabledVendorIds.toSet()

    @JvmStatic
    fun getLegitimatePurposes(token: ConsentToken): Set<String> = token.enabledLegitimatePurposeIds.toSet()

    @JvmStatic
    fun getLegitimateVendors(token: ConsentToken): Set<String> = token.enabledLegitimateVendorIds.toSet()

    @JvmStatic
    fun getSpecialPurposes(token: ConsentToken): Set<String> = token.specialPurposeIds.toSet()

    @JvmStatic
    fun getFeatures(token: ConsentToken): Set<String> = token.featureIds.toSet()

    @JvmStatic
    fun getSpecialFeatures(token: ConsentToken): Set<String> = token.specialFeatureIds.toSet()

    /** Every vendor the user has been told about: those enabled or disabled, for consent or legitimate interest. */
    @JvmStatic
    fun getDisclosedVendors(token: ConsentToken): Set<String> =
        token.enabledVendorIds + token.disabledVendorIds + token.enabledLegitimateVendorIds
}
