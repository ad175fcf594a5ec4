package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import accounts.PatchAccount

/**
 * Supplies the account use cases: dataSource reads the account, config patches it.
 */
interface AccountEditDependencies {

    val dataSource: GetAccount

    val config: PatchAccount

}
