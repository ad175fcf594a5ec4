package app.pay.flexcheckout

import session.ViewProvider

/**
 * Interface between the Presenter and the View.
 *
 */
interface FlexCheckoutView : ViewProvider<FlexCheckoutActions> {
    /**
     * Shown for both the checkout-info load and card registration failures.
     */
    fun showError(throwable: Throwable)
    fun showLoading()
    fun hideProgress()
    /**
     * Called at most once per start, on the first matching redirect.
     */
    fun onRedirectSuccess()
    fun showReference(reference: String)
    fun onCheckoutCompleted()
}
