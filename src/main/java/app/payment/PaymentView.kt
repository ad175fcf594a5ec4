/*
 * Screen-side contract that the payment presenter drives. It renders offers, packages, account and
 * order data, reports errors, and answers the presenter's validation and checkbox queries.
 * Progress calls come in pairs: showLoading, showLoadingState or showSubmitting before a request,
 * and hideProgress or showPaymentLoading after it.
 */
package app.payment

import app.report.ReportDocument
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.domain.model.Order
import session.ViewProvider

interface PaymentView : ViewProvider<PaymentPresenter> {
  fun showOrder(order: Order)
  fun showNetworkError()
  fun showAccountOffer(account: Account, offer: Offer, packageInfo: PackageInfo2)
  fun showSubscriptionSuccess()
  fun showError(error: Error)
  /**
   * The presenter passes the loaded data's showProofs value as showStationCodes.
   */
  fun setStepVisibility(showStationCodes: Boolean, cgauPending: Boolean)
  fun hideProgress()
  fun showLoading()
  fun showLoadingState()
  /**
   * Consulted only for packages with a non-zero initial price.
   */
  fun isPaymentValid(): Boolean
  fun showValidationError()
  fun showSubscribeDetails(account: Account, offer: Offer, displayOffer: Offer, packageInfo: PackageInfo2)
  /**
   * Read into userChoices.optInSystem just before subscribing.
   */
  fun isTermsAccepted(): Boolean
  /**
   * Read into userChoices.optInPartner just before subscribing.
   */
  fun isSaveCardChecked(): Boolean
  fun showLoadedData(report: ReportDocument)
  fun showOffer(offer: Offer)
  fun showPackage(packageInfo: PackageInfo2)
  fun showSelectedPackage(packageInfo: PackageInfo2)
  fun showErrorMessage(throwable: Throwable)
  fun showNoOffer()
  fun showChangeBadge()
  fun showSubmitting()
  fun showPaymentLoading()
  fun showAccountSummary(account: Account)
}
