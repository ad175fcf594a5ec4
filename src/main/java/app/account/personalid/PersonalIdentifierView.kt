package app.account.personalid

import session.ViewProvider

/**
 * Interface between the presenter and the view
 *
 */
interface PersonalIdentifierView : ViewProvider<PersonalIdentifierActions> {
    /**
     * Read on each call, so the presenter always sees the current field content.
     */
    fun getPersonalIdentifier(): String
    fun showError(throwable: Throwable)
    fun showLoading()
    fun hideProgress()
}
