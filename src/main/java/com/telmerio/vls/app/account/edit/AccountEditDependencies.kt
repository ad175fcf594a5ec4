package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccount

/**
 * Supplies the account use cases: getAccount reads the account, patchAccount patches it.
 */
interface AccountEditDependencies {

    val getAccount: GetAccount

    val patchAccount: PatchAccount

}
