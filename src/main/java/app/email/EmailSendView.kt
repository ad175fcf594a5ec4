/*
 * Screen callbacks the presenter drives: showLoading, then showAccount or showAccountError around
 * the account load; showSending, then showSendSuccess or showError around sending; hideProgress
 * when a request is disposed; and one section per SendMailData kind.
 */
package app.email

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import session.ViewProvider

interface EmailSendView: ViewProvider<EmailBodyHandler> {

    fun showLoading()

    fun showAccount(account: Account)

    fun showAccountError(throwable: Throwable)

    fun showSending()

    fun showSendSuccess()

    fun showError(throwable: Throwable)

    fun hideProgress()

    fun showSubscription(mailData: SendMailData.Subscription)

    fun showTrip(mailData: SendMailData.Trip)

    fun showTransaction(mailData: SendMailData.Transaction)

    fun showPark(mailData: SendMailData.Park)
}
