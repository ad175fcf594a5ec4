/*
 * Screen contract the presenter drives: a loading indicator, error display, the outcome of the
 * disputed-amount case, and the matching offer.
 */
package app.injection.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import session.ViewProvider

interface SelfCareAmountDisagreeView : ViewProvider<SelfCareAmountDisagreeActions> {

    fun showAmountDisagreeResult(isSuccess: Boolean)

    fun hideLoading()

    fun showLoading()

    fun showError(error: Throwable)

    fun showOffer(offer: Offer)
}
