/*
 * Groups the five use cases the payment presenter needs so that it takes one dependency;
 * PaymentModule supplies the implementation.
 */
package app.payment

import app.accounts.GetAccount
import app.offers4.CgauUseCase
import app.subscribe2.SubscribeFromSelfcareUseCase
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

interface PaymentUseCases {
  fun getLoadData(): SubscribeUseCase
  fun getLoadPackage(): SubscriptionOfferUseCase
  fun getAccount(): GetAccount
  fun getDownloadCGAU(): CgauUseCase
  fun getSubscribeOffer(): SubscribeFromSelfcareUseCase
}
