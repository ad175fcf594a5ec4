// Stand-in for the Didomi consent SDK (not served by the registry): a company that receives data, and the purposes it uses it for by legal basis.
package io.didomi.sdk

class Vendor(
    val id: String,
    val name: String,
    val purposeIds: List<String> = emptyList(),
    val legIntPurposeIds: List<String> = emptyList()
)
