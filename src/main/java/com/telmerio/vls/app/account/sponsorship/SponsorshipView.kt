/*
 * Callbacks the presenter drives: loading and progress state, then success or error.
 */
package com.telmerio.vls.app.account.sponsorship

import session.ViewProvider

interface SponsorshipView : ViewProvider<SponsorshipPresenter> {
    fun showSuccess()
    fun showError(error: Throwable)
    fun hideProgress()
    fun showLoading()
}
