package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccount

/**
 * Supplies the account use cases: dataSource reads the account, config patches it.
 */
interface AccountEditDependencies {

    val dataSource: GetAccount

    val config: PatchAccount

}
