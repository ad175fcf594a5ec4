/*
 * Holds a title and description together with the locale they are written in.
 */
package app.model2

import java.util.Locale

data class Content(
    val language: Locale,
    val title: String,
    val description: String
)
