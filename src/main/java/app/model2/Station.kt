/*
 * Identifies a station by its integer code, with an optional label.
 */
package app.model2

data class Station(
    val code: Int,
    val label: String?
)
