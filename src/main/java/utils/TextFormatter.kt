package utils

import java.util.Locale

/**
 * Formats display texts.
 */
object TextFormatter {

    /** The text with its first letter in title case, e.g. "france" gives "France". */
    fun format(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
