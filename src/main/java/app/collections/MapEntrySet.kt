/*
 * Base for an entry set whose `contains` and `remove` are final and forward each element to
 * `matchesEntry` or `removeEntryMatching`, which subclasses must supply.
 */
package app.collections

import kotlin.collections.AbstractMutableSet

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    final override operator fun contains(element: E): Boolean =
            this.matchesEntry(element)

    abstract fun removeEntryMatching(entry: Map.Entry<*, *>): Boolean

    final override fun remove(element: E): Boolean =
            this.removeEntryMatching(element)
}
