package app.password

/**
 * The password step of sign-up, as its presenter drives it.
 */
interface PasswordView {
    fun showInvalidPasswordError()
    fun showPasswordError(error: Throwable)
    fun clearPasswordError()
    fun focusPasswordInput()
}
