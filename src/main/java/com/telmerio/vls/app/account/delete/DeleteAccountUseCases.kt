/*
 * Groups the use cases the deletion presenter needs; here that is only deleteAccount.
 */
package com.telmerio.vls.app.account.delete

import app.signup.EmailAccountUseCase

interface DeleteAccountUseCases {

    val deleteAccount: EmailAccountUseCase
}
