package gateway

import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import mail.MailBody2

interface MailGateway {

    /**
     * The overloads differ only in the SendMailData type passed; the overload is chosen from the
     * argument's declared type at compile time.
     */
    fun sendMail(
        uuid: UUID,
        trip: SendMailData.Trip,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendMail(
        uuid: UUID,
        park: SendMailData.Park,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendMail(
        uuid: UUID,
        transaction: SendMailData.Transaction,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendMail(
        uuid: UUID,
        subscription: SendMailData.Subscription,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable
}
