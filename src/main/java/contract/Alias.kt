/*
 * Pairs a name with a context; equality compares both fields.
 */
package contract

data class Alias(val name: String, val context: String)
