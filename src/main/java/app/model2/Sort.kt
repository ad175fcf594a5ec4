/*
 * Describes one sort order; every field is nullable, so any may be absent.
 */
package app.model2

data class Sort(
    val direction: String?,
    val property: String?,
    val ignoreCase: Boolean?,
    val nullHandling: String?,
    val ascending: Boolean?
)
