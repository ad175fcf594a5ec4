/*
 * Groups the three account use cases the base presenter needs, so one injection supplies them.
 */
package com.telmerio.vls.app.base

import account.AccountEditor
import account.AccountInitializer
import account.AccountSyncUseCase

interface UseCases {
    val authenticate: AccountEditor
    val accountId: AccountSyncUseCase
    val initBehavior: AccountInitializer
}
