/*
 * Defines the callbacks the presenter uses to drive the account edit screen. They cover loading
 * and progress, showing the loaded or updated account, success, validation and error feedback, and
 * redirecting an incomplete account.
 */
package com.telmerio.vls.app.account.edit

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import session.ViewProvider

interface AccountEditView :
    ViewProvider<AccountEditPresenter> {

    fun showLoading()

    fun showAccount(account: Account)

    fun hideProgress()

    fun showIncompleteAccount()

    fun showLoadingProgress()

    fun showUpdatedAccount(account: Account)

    fun showUpdateSuccess(account: Account)

    fun showValidationError()

    fun showLoadingError(error: Throwable)

    fun showErrorDialog(error: Throwable)
}
