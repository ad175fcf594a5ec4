/*
 * Submits stolen-bike self-care cases and reports the outcome to the view. With attachments, each
 * one is uploaded through AttachmentUploadMapper, which reaches the upload use case through the
 * public useCases field. The resulting ids are gathered, and only then is sendSelfCareCase called
 * with them as proof ids. Every subscription goes into one CompositeDisposable, and results are
 * observed on the scheduler provider's single scheduler before any view method runs.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import selfcare.SelfCareDepositView
import selfcare.SelfCareUseCases
import session.Installation
import session.SchedulerProvider

class SelfCareDepositPresenterImpl @Inject constructor(
    val view: SelfCareDepositView,
    val useCases: SelfCareUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: Installation
) : SelfCareDepositPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    private fun uploadAttachmentsAndSend(
        trip: Trip?,
        attachments: List<Attachment>,
        comment: String,
        resolution: SelfCareCreateCase.Resolution
    ) {
        // Without an installation id, nothing is uploaded, no case is sent and try again shows.
        val requesterId = accountManager.id ?: run {
            view.showTryAgain()
            return
        }
        // flatMap does not keep upload order, so ids arrive in completion order, and toList waits
        // for every upload to finish. Example: with two attachments the case gets every id both
        // uploads emit, but if either upload fails the error handler shows try again and no case
        // is sent.
        Observable.fromIterable(attachments)
            .observeOn(schedulers.singleScheduler)
            .flatMap(AttachmentUploadMapper(requesterId, this))
            .toList()
            .subscribe({ documentList ->
                sendSelfCareCase(
                    trip,
                    comment,
                    resolution,
                    documentList,
                    false
                )
            }) { view.showTryAgain() }
            .addTo(compositeDisposable)
    }

    override fun sendSelfCareCase(
        trip: Trip?,
        comment: String,
        resolution: SelfCareCreateCase.Resolution,
        documentList: List<UUID>,
        hasCrcLink: Boolean
    ) {
        // qualification and subType are fixed; a null trip leaves tripId and subscriptionId null.
        val selfCareCreateCase = SelfCareCreateCaseStolenBike(
            qualification = SelfCareCreateCase.Qualification.TRIP,
            subType = SelfCareCreateCase.SubType.STOLEN_BIKE,
            resolution = resolution,
            comment = comment,
            tripId = trip?.id,
            subscriptionId = trip?.subscriptionId,
            proofIds = documentList.toMutableList()
        )

        // Unlike the upload path, this id is not checked first; a null id makes the cast throw
        // before any request starts.
        val params = SelfCareCaseCreation.Input(
            accountId = accountManager.id as UUID,
            selfCareCreateCase = selfCareCreateCase
        )
        // Loading shows once the request is subscribed, so before any result reaches the view.
        @Suppress("UNCHECKED_CAST")
        (useCases.sendSelfCareUseCase.executeAsync(params) as Observable<ProcessResult2>)
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe({ result ->
                if (result.isInError) {
                    // A result that arrives but is flagged in error shows try again, the same as a
                    // stream error.
                    view.showTryAgain()
                } else {
                    view.showRegistrationComplete(hasCrcLink)
                }
            }, { view.showTryAgain() })
            .addTo(compositeDisposable)
    }

    override fun sendSelfCareCaseWithAttachments(
        trip: Trip?,
        attachments: List<Attachment>,
        comment: String,
        resolution: SelfCareCreateCase.Resolution
    ) {
        // Called here so that loading covers the uploads, which run before sendSelfCareCase shows
        // it again.
        view.showLoading()
        uploadAttachmentsAndSend(trip, attachments, comment, resolution)
    }

    override fun onStart() {}

    /**
     * Only start and stop events are forwarded; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
