/*
 * Holds an authorization code together with an optional state value.
 */
package auth

data class Code(
    val code: String,
    val state: String?
)
