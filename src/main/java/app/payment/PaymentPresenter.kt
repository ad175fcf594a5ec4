/*
 * Presenter contract for the payment step: loading data, validating, submitting orders and
 * subscriptions, and storing promo codes.
 */
package app.payment

import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface PaymentPresenter : Disposable {
  fun loadData()
  fun submitOrder()
  fun isPackageAvailable(): Boolean
  fun startSubscribe(): Completable
  fun validatePayment(): Boolean
  fun submitPayment()
  fun loadAccount()
  fun applyPromoCode(promoCode: String)
}
