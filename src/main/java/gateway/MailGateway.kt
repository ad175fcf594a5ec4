/*
 * Declares four mail sends, one per SendMailData kind (trip, park, transaction, subscription),
 * each taking a UUID, the matching data, a MailBody2 and a refresh flag defaulting to true.
 */
package gateway

import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import mail.MailBody as MailBody2

interface MailGateway {

    /**
     * Like the other sends, it completes without a value, so success shows only as completion.
     */
    fun sendTripMail(
        uuid: UUID,
        trip: SendMailData.Trip,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendParkMail(
        uuid: UUID,
        park: SendMailData.Park,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendTransactionMail(
        uuid: UUID,
        transaction: SendMailData.Transaction,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable

    fun sendSubscriptionMail(
        uuid: UUID,
        subscription: SendMailData.Subscription,
        mail: MailBody2,
        refresh: Boolean = true
    ): Completable
}
