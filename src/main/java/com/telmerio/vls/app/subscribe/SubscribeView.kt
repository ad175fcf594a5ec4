package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayListener
import session.ViewProvider
import app.subscribe2.SubscribeUseCase

/**
 * The subscribe() error path routes by exception type to showAccountIncomplete, showNotEligible or
 * showError.
 */
interface SubscribeView : ViewProvider<SubscribePresenter> {
    fun showSubscription(offer: Offer, period: PeriodItem?)
    fun showNotEligible()
    fun showOffer(response: PackageInfo2)
    fun showError(throwable: Throwable)
    fun showLoading()
    /**
     * Fed by startPayment from the stored loadData output. showPaymentResult gets each fresh
     * subscribe() response.
     */
    fun showPaymentRequest(response: SubscribeUseCase.Output)
    fun showPaymentResult(response: SubscribeUseCase.Output)
    fun showPayment(order: Order, paymentListener: PayListener)
    fun showAccountIncomplete()
}
