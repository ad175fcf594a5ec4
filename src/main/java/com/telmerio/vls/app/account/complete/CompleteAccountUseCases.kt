/*
 * Groups the three account use cases the screen needs, so the presenter receives them as one
 * injected dependency.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.GetCurrentAccount
import app.accounts2.AccountUseCase
import app.accounts2.PersonalIdentifierCheck

interface CompleteAccountUseCases {
    val loadAccount: GetCurrentAccount
    val completeAccount: AccountUseCase
    val validatePersonalIdentifierUseCase: PersonalIdentifierCheck
}
