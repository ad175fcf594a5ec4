package com.telmerio.vls.app.payments.regularize

import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import session.ViewProvider

/**
 * The regularize screen, as RegularizePresenter2 drives it.
 */
interface RegularizeView : ViewProvider<RegularizePresenter> {

    fun showLoading()

    fun hideLoading()

    fun hideProgress()

    fun onAccountLoaded(account: Account)

    /**
     * The account is complete: the debt can be settled.
     */
    fun showPayment()

    /**
     * The account must be completed first.
     */
    fun showAccountError()

    fun showError(error: Throwable)

    fun showRegularizationError(error: Error)

    fun showDoneStep()
}
