// Stand-in for the Didomi consent SDK (not served by the registry): the vendors and purposes the notice lists, kept in memory.
package io.didomi.sdk

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VendorRepository @Inject constructor() {
    val vendors: MutableMap<String, Vendor> = linkedMapOf()
    val purposes: MutableMap<String, Purpose> = linkedMapOf()

    fun getPurpose(id: String): Purpose? = purposes[id]
}
