/*
 * Callbacks the presenter uses to drive the reset screen: loading states, invalid-input and error
 * dialogs, and advancing the stepper.
 */
package com.telmerio.vls.app.account.reset

import session.ViewProvider

interface ResetPasswordView : ViewProvider<ResetPasswordPresenter> {
    fun hideEmailLoading()
    fun showEmailInvalid()
    fun showEmailLoading()
    fun hidePasswordLoading()
    fun showPasswordInvalid()
    fun showPasswordLoading()
    fun showErrorDialog(error: Throwable)
    fun hideProgress()
    fun returnToStepper()
    fun showLoading()
}
