// Stand-in for the Didomi consent SDK (not served by the registry): lays out a list of texts, one per line.
package io.didomi.sdk

object ListFormatter {
    @JvmStatic
    fun join(items: List<String>): String = items.joinToString(separator = "\n")
}
