/*
 * Contract the presenter drives on the sign-in screen: reading credentials, showing progress,
 * validation and error dialogs, and closing with a result. SignInActivity implements it.
 */
package com.telmerio.vls.app.signin

import auth.OpenIDPayload as OpenIdPayload
import session.ViewProvider

interface SignInView : ViewProvider<SignInPresenter> {
    fun cancel()
    fun onAccountAuthenticated(payload: OpenIdPayload)
    fun getEmail(): String
    fun openPasswordRecovery()
    fun getPassword(): String
    fun showError(error : Throwable)
    fun showMigrationDialog(migrationUrl: String)

    fun restoreEmail()

    fun showRegisterDeviceError(error: Throwable)
    fun finishWithSuccess()

    fun showProgress()
    fun hideProgress()
    fun validateCredentials(email: String, password: String)
}
