/*
 * Screen callbacks that the presenter drives for loading, success and errors.
 */
package app.selfcare.unsubscribe

import session.ViewProvider

interface UnsubscribeView : ViewProvider<UnsubscribePresenter> {

    fun showError(throwable: Throwable)

    fun onUnsubscribed()

    fun hideProgress()

    fun showLoading()
}
