/*
 * View contract the sign-up presenter drives: toggling the loading bar and showing the done step.
 */
package com.telmerio.vls.app.signup

import session.ViewProvider

interface SignUpView : ViewProvider<SignUpPresenter> {
    fun hideLoadingBar()
    fun showLoadingBar()
    fun showDoneStep()
}
