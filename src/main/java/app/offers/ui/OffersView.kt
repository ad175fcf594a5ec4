/*
 * Callbacks for showing offers-screen state (loading, errors, the offer list, eligibility and
 * alerts); through ViewProvider it also supplies a SubscriptionView.
 */
package app.offers.ui

import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import session.ViewProvider

interface OffersView : ViewProvider<SubscriptionView> {

    fun showError(throwable: Throwable)

    fun setLoadingVisible(visible: Boolean)

    fun showOffers(offers: List<Offer>)

    fun setEligibilityVisible(visible: Boolean)

    fun showOffersLoading()

    fun showAlerts(alerts: List<Alert>)
}
