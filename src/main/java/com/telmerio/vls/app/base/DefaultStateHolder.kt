/*
 * Holds account state in memory, starting with every output field null.
 */
package com.telmerio.vls.app.base

import account.AccountEditor
import javax.inject.Inject

class DefaultStateHolder @Inject constructor () : StateHolder {
    override var state: AccountEditor.Output = AccountEditor.Output(null, null, null)
}
