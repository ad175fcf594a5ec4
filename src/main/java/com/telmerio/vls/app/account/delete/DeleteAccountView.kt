package com.telmerio.vls.app.account.delete

import session.ViewProvider

/**
 * The presenter calls these hooks around a deletion request, and the activity implements them.
 */
interface DeleteAccountView : ViewProvider<DeleteAccountPresenter> {

    /**
     * Show invalid e-mail error
     */
    fun showInvalidEmail()

    /**
     * Show e-mail loading
     */
    fun showEmailLoading()

    /**
     * Hides the e-mail loading
     */
    fun hideEmailLoading()
}
