/*
 * Presenter contract for the subscribe screen, disposable through its session Disposable parent.
 */
package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import session.Disposable

interface SubscribePresenter : Disposable {
    val useCases: SubscribeUseCases
    fun subscribe()
    fun startPayment()
    fun isPaymentRequired(): Boolean
    val offer: Offer
}
