package signup.password

import auth.OpenIDPayload as OpenIdPayload
import session.ViewProvider

/**
 * Screen contract for the password step of sign up. Errors are split by cause into separate
 * methods.
 */
interface SignUpPasswordView : ViewProvider<SignUpPasswordPresenter> {

    /** Called when the sign up process is finished */
    fun onSignUpFinished()

    /** Called when an user wait while waiting for an operation to be finished. */
    fun showLoading()

    /** Called when the sign in is a success */
    fun onSignInSuccess(tokens: OpenIdPayload)

    fun showSignInError()

    /** Called when an error occurs. */
    fun showInvalidError(error: Throwable)

    fun showGenericError(error: Throwable)

    /** Called when the presenter stops loading. */
    fun hideLoading()

    fun showInvalidPassword()

    /**
     * Receives an empty string when the contract name lookup fails.
     */
    fun showContractName(name: String)

    fun showRegisterError(throwable: Throwable)

    fun showNetworkError(throwable: Throwable)
}
