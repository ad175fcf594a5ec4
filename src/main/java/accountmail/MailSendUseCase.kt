/*
 * Declares a use case that sends mail for an account from send data and a body, signalling only
 * completion or error.
 */
package accountmail

import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import mail.MailBody
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import usecase.UseCase

interface MailSendUseCase : UseCase<MailSendUseCase.Input, Completable> {

    data class Input(val accountId: UUID, val mailData: SendMailData, val mailBody: MailBody)
}
