/*
 * Drives the email-send screen as a lifecycle observer: on each start it shows the section
 * matching the kind of SendMailData and loads the account, and when a mail body is handed in it
 * sends it with that data and the account id. Both requests run on the single scheduler, report
 * progress and results to the view, and are collected in one CompositeDisposable exposed through
 * compositeDisposable; ON_STOP calls onStop.
 */
package app.email

import accountmail.AccountQuery
import accountmail.MailSendUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import mail.MailBody as MailBody2
import session.Installation
import session.SchedulerProvider

class EmailSendPresenter @Inject constructor(
    val view: EmailSendView,
    private val mailData: SendMailData,
    private val accountManager: Installation,
    val useCases: EmailSendUseCases,
    private val schedulers: SchedulerProvider
) : EmailBodyHandler, LifecycleEventObserver {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * The installation id must be a non-null UUID; otherwise the cast throws before any request is
     * built.
     */
    private fun getAccountUuid(): UUID = accountManager.id as UUID

    private fun loadAccount() {
        // executeAsync delivers the result on the main thread, where the view callbacks run.
        useCases.loadDataUseCase().executeAsync(
            AccountQuery.Input(getAccountUuid())
        ).subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }.doOnDispose { view.hideProgress() }
            .subscribe({
                view.showAccount(it)
            }, {
                view.showAccountError(it)
            })
            .addTo(disposables)
    }

    override fun handleMailBody(mailBody: MailBody2) {
        useCases.sendEmailUseCase().executeAsync(
            MailSendUseCase.Input(
                mailData = mailData,
                mailBody = mailBody,
                accountId = getAccountUuid()
            )
        ).subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showSending() }
            .doOnDispose { view.hideProgress() }
            .subscribe({
                view.showSendSuccess()
            }, {
                view.showError(it)
            }).addTo(disposables)
    }

    override fun onStart2() {
        // Each SendMailData kind goes to its own view section, and the account load follows on
        // every ON_START, so returning to the screen queries the account again.
        when (mailData) {
            is SendMailData.Subscription -> {
                view.showSubscription(mailData)
            }
            is SendMailData.Trip -> {
                view.showTrip(mailData)
            }
            is SendMailData.Transaction -> {
                view.showTransaction(mailData)
            }
            is SendMailData.Park -> {
                view.showPark(mailData)
            }
        }
        loadAccount()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
