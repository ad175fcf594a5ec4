// Stand-in for the Didomi consent SDK (not served by the registry): the letter case a translated text is given.
package io.didomi.sdk

enum class TextCase {
    UNCHANGED, UPPER_CASE, LOWER_CASE
}
