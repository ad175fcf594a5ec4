/*
 * Sends an account email by choosing the mail gateway call that matches the kind of mail data:
 * subscription, trip, transaction or park. Each branch passes the same account id, data and body
 * and returns the gateway's Completable unchanged.
 */
package app.account3

import accountmail.MailSendUseCase
import accountmail.MailSendUseCase.Input as MailSendInput
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import gateway.MailGateway
import javax.inject.Inject

class EmailSendUseCase @Inject constructor(
    private val emailRepository: MailGateway
) : MailSendUseCase {

    override fun execute(input: MailSendInput): Completable {
        // As an expression with no else branch, this when compiles only while these four cases
        // cover every subtype of SendMailData.
        return when (input.mailData) {
            is SendMailData.Subscription -> {
                emailRepository.sendSubscriptionMail(input.accountId, input.mailData, input.mailBody)
            }
            is SendMailData.Trip -> {
                emailRepository.sendTripMail(input.accountId, input.mailData, input.mailBody)
            }

            is SendMailData.Transaction -> {
                emailRepository.sendTransactionMail(input.accountId, input.mailData, input.mailBody)
            }

            is SendMailData.Park -> {
                emailRepository.sendParkMail(input.accountId, input.mailData, input.mailBody)
            }
        }
    }
}
