package com.telmerio.cyclocity.vls.core.domain.model.offers

/**
 * Enum for the account type.
 */
enum class AccountType {
    VIP,
    ENTERPRISE,
    END_USER
}
