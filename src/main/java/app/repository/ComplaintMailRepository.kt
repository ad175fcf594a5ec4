/*
 * Sends complaint mails of four kinds (trip, park, payment and subscription) for an account
 * through one remote sendMail endpoint. Each send method follows the same path: it reads the
 * contract code from the settings, builds a cache key from contract and account, converts the
 * caller's MailBody through MailMapper into a message plus attachments, and then adds the fields
 * for its complaint type. The call is subscribed on the IO scheduler and wrapped by
 * cacheCompletable with the key and the caller's refresh flag. Nothing is stored between calls
 * apart from the injected collaborators.
 */
package app.repository

import app.config.AppSettings
import app.format.Formatting
import app.mapper3.InvoiceMapper
import app.mapper3.MailMapper
import cache.cacheCompletable
import com.telmerio.cyclocity.vls.domain.model.email.ComplaintType
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import gateway.MailGateway
import mail.MailBody as MailBody2
import java.util.UUID
import javax.inject.Inject
import remote.ComplaintApi
import session.SchedulerProvider

/**
 * Implements MailGateway; settings, API and schedulers are injected, while both mappers are
 * referenced directly rather than injected.
 */
class ComplaintMailRepository @Inject constructor(
    private val behavior: AppSettings,
    private val api: ComplaintApi,
    private val schedulers: SchedulerProvider
):
        MailGateway {
    /**
     * MailMapper is used by every send method, both for the body conversion and to turn the domain
     * ComplaintType into the value the API takes.
     */
    private val mailMapper = MailMapper
    /**
     * InvoiceMapper is used here only to convert a transaction's status in sendTransactionMail.
     */
    private val paymentMapper = InvoiceMapper

    /**
     * The trip id and trip date are passed by position after named arguments, so they fill
     * sendMail's fifth and sixth parameters. The key depends only on contract and account, and it
     * matches the key built by the transaction and subscription sends.
     */
    override fun sendTripMail(accountId: UUID, trip: SendMailData.Trip, mailBody: MailBody2, refresh: Boolean): Completable {
        val contract = behavior.contractCode
        val cacheKey = "contracts/" + contract + "/accounts/" + accountId + "/sendMail"
        val body = mailMapper.toMailBody(mailBody)

        return api.sendMail(
            contract = contract,
            accountId = accountId,
            complaintType = mailMapper.toComplaintType(ComplaintType.TRIP),
            message = body.message,
            trip.tripId,
            trip.tripDate,
            attachments = body.attachments
        ).subscribeOn(schedulers.ioScheduler).cacheCompletable(cacheKey, refresh)
    }

    /**
     * The key ends in "/sendMail(park)", so park sends are the only ones whose key differs from
     * the other three for the same account.
     */
    override fun sendParkMail(accountId: UUID, park: SendMailData.Park, mailBody: MailBody2, refresh: Boolean): Completable {
        val contract = behavior.contractCode
        val cacheKey = "contracts/" + contract + "/accounts/" + accountId + "/sendMail(park)"
        val body = mailMapper.toMailBody(mailBody)

        return api.sendMail(
            contract = contract,
            accountId = accountId,
            complaintType = mailMapper.toComplaintType(ComplaintType.PARK),
            message = body.message,
            parkId = park.parkId,
            parkName = park.parkName,
            parkAddress = park.number.toString(),
            attachments = body.attachments
        ).subscribeOn(schedulers.ioScheduler).cacheCompletable(cacheKey, refresh)
    }

    /**
     * The contract code is sent twice, once as contract and once as contractCode.
     */
    override fun sendTransactionMail(accountId: UUID, transaction: SendMailData.Transaction, mailBody: MailBody2, refresh: Boolean): Completable {
        val contract = behavior.contractCode
        val cacheKey = "contracts/" + contract + "/accounts/" + accountId + "/sendMail"
        val body = mailMapper.toMailBody(mailBody)

        // The date goes out as an ISO UTC string, and the status is mapped through the invoice
        // mapper, not the mail mapper.
        return api.sendMail(
            contract = contract,
            accountId = accountId,
            complaintType = mailMapper.toComplaintType(ComplaintType.PAYMENT),
            message = body.message,
            transactionId = transaction.id,
            contractCode = contract,
            transactionAmount = transaction.amount,
            transactionDate = Formatting.Iso.formatUtcDateTime(transaction.date),
            transactionStatus = paymentMapper.toDtoStatus(transaction.status),
            attachments = body.attachments
        ).subscribeOn(schedulers.ioScheduler).cacheCompletable(cacheKey, refresh)
    }

    /**
     * Besides the common fields, only the subscription id identifies what the complaint is about.
     */
    override fun sendSubscriptionMail(accountId: UUID, subscription: SendMailData.Subscription, mailBody: MailBody2, refresh: Boolean): Completable {
        val contract = behavior.contractCode
        val cacheKey = "contracts/" + contract + "/accounts/" + accountId + "/sendMail"
        val body = mailMapper.toMailBody(mailBody)

        return api.sendMail(
            contract = contract,
            accountId = accountId,
            complaintType = mailMapper.toComplaintType(ComplaintType.SUBSCRIPTION),
            message = body.message,
            subscriptionId = subscription.subscriptionId,
            attachments = body.attachments
        ).subscribeOn(schedulers.ioScheduler).cacheCompletable(cacheKey, refresh)
    }
}
