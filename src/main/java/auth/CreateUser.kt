/*
 * Sign-up data; accountType and team just return type and context unchanged.
 */
package auth

import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType

data class CreateUser(
    val email: String,
    val password: String,
    val type: AccountType?,
    val context: String?
) {
    val accountType: AccountType?
        get() = type

    val team: String?
        get() = context
}
