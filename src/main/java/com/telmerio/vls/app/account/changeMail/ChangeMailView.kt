/*
 * Holds the presenter's callbacks: loading toggles around the request, plus separate reactions for
 * request errors and rejected addresses.
 */
package com.telmerio.vls.app.account.changeMail

import session.ViewProvider

interface ChangeMailView : ViewProvider<ChangeMailPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
    fun showInvalidEmailError()
}
