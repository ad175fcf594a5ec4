/*
 * Account kinds, passed as the optional type when a user is created.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

enum class AccountType {
    END_USER,
    ENTERPRISE,
    VIP
}
