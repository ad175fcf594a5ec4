/*
 * Defines a test on map items. The companion holds two shared filters: rejectAll, whose test
 * always returns false, and acceptAll, whose test always returns true.
 */
package app.mapfilter

import com.telmerio.vls.app.map.model.MapItem

interface MapItemFilter<T : MapItem> {

    fun test(item: T): Boolean

    companion object MapItemFilters {
        val rejectAll: MapItemFilter<MapItem> = object : MapItemFilter<MapItem> {
            override fun test(item: MapItem): Boolean {
                return false
            }
        }

        val acceptAll: MapItemFilter<MapItem> = object : MapItemFilter<MapItem> {
            override fun test(item: MapItem): Boolean {
                return true
            }
        }
    }

}
