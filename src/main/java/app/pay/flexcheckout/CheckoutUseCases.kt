/*
 * Bundles the checkout info query and card registration so the presenter gets both as one
 * dependency.
 */
package app.pay.flexcheckout

import app.checkout.CheckoutQuery
import app.checkout.ProcessRegistration

/**
 * Container for the Checkout UseCases.
 *
 */
interface CheckoutUseCases {
    fun getRegisterCBUseCase(): ProcessRegistration
    fun getCheckoutInfosUseCase(): CheckoutQuery
}
