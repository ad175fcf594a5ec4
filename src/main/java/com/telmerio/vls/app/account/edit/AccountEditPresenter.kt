package com.telmerio.vls.app.account.edit

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import session.Disposable

/**
 * Drives the account edit screen; updateAccount takes the national number as typed, with its
 * calling code passed separately in phoneCode.
 */
interface AccountEditPresenter : Disposable {

    /**
     * Update the current account with the user input
     */
    fun updateAccount(
        phoneNumber: String,
        phoneCode: PhoneCode,
        address: Address
    )

    /**
     * Load the account into the view
     */
    fun loadAccount()

}
