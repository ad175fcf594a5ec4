package com.telmerio.vls.app.signup

import session.ViewProvider

/**
 * Implemented by SignUpActivity; see SignUpModule.bindView.
 */
interface SignUpView : ViewProvider<SignUpPresenter> {
    fun showLoading13()
    fun hideLoading()
    fun showDoneStep()
}
