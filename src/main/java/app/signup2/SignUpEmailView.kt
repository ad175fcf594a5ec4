/*
 * Callbacks the sign-up email presenter drives: format error, verification and loading state, and
 * the results of the account check.
 */
package app.signup2

import session.ViewProvider

interface SignUpEmailView : ViewProvider<SignUpEmailPresenter> {
    fun showLoading()
    fun showEmailVerifying(email: String)
    fun hideLoading()
    fun showEmailAlreadyRegistered()
    fun showInvalidEmail()
    fun showEmailUsedOnOtherContract(contractId: String)
    fun showIdentityCheckError(error: Throwable)
}
