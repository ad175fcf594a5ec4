// Stand-in for the Didomi consent SDK (not served by the registry): the legal basis a vendor uses data on.
package io.didomi.sdk.vendors

enum class VendorLegalType {
    CONSENT, LEGITIMATE_INTEREST
}
