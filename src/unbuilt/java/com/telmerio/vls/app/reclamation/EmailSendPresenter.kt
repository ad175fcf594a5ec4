/*
 * Drives an email-sending screen through its lifecycle. On each lifecycle start it renders the
 * view for the given mail data variant, then loads account-related view data in the background.
 * sendEmail submits the mail body, together with the mail data and the current account id, to the
 * send use case. Both requests run on the io scheduler and report back on the ui scheduler. Every
 * subscription is added to the shared disposables container.
 */
package com.telmerio.vls.app.reclamation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import fe.LoadDataUseCase
import fe.SendEmailUseCase
import ia.EmailSendViewData
import app.email.EmailSendView
import ih.EmailUseCases
import ih.Presenter
import io.reactivex.rxjava3.kotlin.addTo
import mail.MailBody
import nd.MailData
import javax.inject.Inject

class EmailSendPresenter @Inject constructor(
    override val view: EmailSendView,
    private val mailData: MailData,
    private val accountManager: AccountManager,
    override val useCases: EmailUseCases,
    private val schedulers: SchedulerProvider
) : Presenter, LifecycleEventObserver {
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Read from the account manager on every access; the cast throws if the returned value is null
     * or not a String.
     */
    private val accountId: String
        get() = accountManager.accountId() as String

    private fun loadData() {
        val loadDataParams = LoadDataUseCase.LoadDataParams(accountId)
        // The loading indicator appears when the subscription starts, and doFinally hides it after
        // success, error or disposal.
        useCases.loadData.execute(loadDataParams)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { data: EmailSendViewData -> view.showLoadData(data) }
            ) { throwable: Throwable -> view.showLoadDataError(throwable) }
            .addTo(disposables)
    }

    override fun start() {
        // The mail variant is rendered before loading begins, so the view shows content while the
        // data request is pending.
        when (mailData) {
            is MailData.Simple -> view.showSimple(mailData)
            is MailData.Attachment -> view.showAttachment(mailData)
            is MailData.Photo -> view.showPhoto(mailData)
            is MailData.Empty -> view.showEmpty(mailData)
        }
        loadData()

    }

    override fun stop() {
        super.stop()
    }

    override fun sendEmail(mailBody: MailBody) {
        val sendEmailParams = SendEmailUseCase.SendEmailParams(
            accountId,
            mailData,
            mailBody
        )
        // The sending state is cleared with hideLoading, the same call used after loading.
        // Failures open an error dialog instead of the load-error view.
        useCases.sendEmail.execute(sendEmailParams)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showSending() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.onEmailSent() }) { view.showErrorDialog(it) }
            .addTo(disposables)
    }

    /**
     * Only start and stop events are handled. Because start runs on every ON_START, the view is
     * re-rendered and the data reloaded each time the owner starts again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_STOP -> stop()
            else -> {}
        }
    }
}
