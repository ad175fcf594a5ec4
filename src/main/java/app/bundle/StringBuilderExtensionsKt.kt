/*
 * Builds delimited text from optional parts, skipping null or blank pieces so delimiters never
 * double up.
 */
package app.bundle

fun StringBuilder.appendIfNotBlank(
    text: CharSequence?,
    delimiter: String
): StringBuilder {
    if (!text.isNullOrBlank()) {
        // Checks the whole builder, so "a" plus "b" with ", " gives "a, b", while an empty builder
        // gives just "b".
        if (isNotBlank()) append(delimiter)
        append(text)
    }
    return this
}

fun StringBuilder.appendAll(
    vararg texts: CharSequence?,
    delimiter: String = " ",
    skipIfAnyBlank: Boolean = false
): StringBuilder {
    // When enabled, a single null or blank text cancels the whole append.
    if (skipIfAnyBlank && texts.any { it.isNullOrBlank() }) return this
    texts.forEach { appendIfNotBlank(it, delimiter) }
    return this
}

fun StringBuilder.appendLine(text: CharSequence?) = appendIfNotBlank(text, "\n")

fun StringBuilder.appendJoined(
    vararg texts: CharSequence?,
    delimiter: String,
    skipIfAnyBlank: Boolean
): StringBuilder {
    // A fresh builder keeps the delimiter check to these texts alone.
    val formattedBuilder = StringBuilder().appendAll(*texts, delimiter = delimiter, skipIfAnyBlank = skipIfAnyBlank)
    return appendLine(formattedBuilder)
}
