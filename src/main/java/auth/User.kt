/*
 * Account state: email, verification flag, optional failed-attempt count and contract code.
 */
package auth

data class User(
    val email: String,
    val isEmailVerified: Boolean,
    val failedAttempts: Int?,
    val contractCode: String?
)
