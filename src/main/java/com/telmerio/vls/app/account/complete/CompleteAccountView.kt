/*
 * Callbacks the presenter drives: a loading indicator around the account load, then showAccount
 * and refreshAccount on success, or showError on failure.
 */
package com.telmerio.vls.app.account.complete

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import session.ViewProvider

interface CompleteAccountView : ViewProvider<CompleteAccountPresenter> {

    fun showLoading()
    fun hideLoading()

    fun showAccount(account: Account)

    fun refreshAccount()

    fun showError(error: Throwable)
}
