/*
 * Mutable slot carrying the account editor's output between loadData calls.
 */
package com.telmerio.vls.app.base

import account.AccountEditor

interface StateHolder {
    var state: AccountEditor.Output
}
