/*
 * Drives the proofs step: it shows proofs when the lifecycle starts, runs the upload, validation
 * and removal use cases on the single scheduler, and reports progress, results and errors back to
 * ProofsView. Upload state lives in the view's proofItems, which countUploaded, isValid and submit
 * read. Every subscription joins one CompositeDisposable.
 */
package app.proofs

import io.reactivex.rxjava3.kotlin.addTo
import app.documents.usecases.AttachmentUploadUseCase
import app.documents.usecases.DocumentRemovalUseCase
import app.offers2.OfferSelection
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.Installation
import session.SchedulerProvider

class ProofsPresenter @Inject constructor(
    val view: ProofsView,
    val useCases: UseCases,
    val userChoices: OfferSelection,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : LifecycleEventObserver, ProofsStep {

    private val disposables = CompositeDisposable()

    override fun addAttachment(attachment: Attachment) {
        // With no installation id the call does nothing, so no upload starts and no progress or
        // error reaches the view. doFinally hides progress after success, error or disposal.
        accountManager.id?.let { id ->
            useCases.uploadProof.executeAsync(AttachmentUploadUseCase.Input(id, attachment))
                .subscribeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showUploading() }
                .doFinally { view.hideProgress() }
                .subscribe({
                    // The use case's result is the new document id, which is handed to the view
                    // together with the attachment.
                    view.onAttachmentUploaded(attachment, it)
                }, { view.showErrorMessage(it) })
                .addTo(compositeDisposable())
        }
    }

    override fun countUploaded(): Int {
        // For example, three items of which two have a documentId give 2.
        return view.proofItems.count { it.documentId != null }
    }

    override fun deleteDocument(documentId: UUID) {
        // This uses the same guard as addAttachment: without an installation id nothing is deleted
        // and the view is not told.
        accountManager.id?.let { id ->
            useCases.deleteProof.executeAsync(DocumentRemovalUseCase.Input(id, documentId))
                .subscribeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.onDeleted() }
                .doFinally { view.hideProgress() }
                .subscribe({ view.onDeleteSuccess() }, { view.showDeleteError(it) })
                .addTo(compositeDisposable())
        }
    }

    override fun submit(): Completable {
        return if (isValid()) {
            // isValid has just checked that every id is non-null, so mapNotNull keeps one id per
            // item, in view order.
            userChoices.proofDocumentIds = view.proofItems.mapNotNull { it.documentId }
            Completable.complete()
        } else {
            view.showEmptyError()
            Completable.error(StepException.Validation())
        }
    }

    override fun isValid(): Boolean {
        // all() is true on an empty list, so a step with no proof items is valid and submits an
        // empty id list.
        return view
            .proofItems
            .all { it.documentId != null }
    }

    override fun uploadProof(proof: Proof) {
        // Passes the ReportDocument produced by downloadProofModel to showUploadedProof; unlike
        // the other calls, this one has no installation-id guard.
        useCases.downloadProofModel.executeAsync(proof)
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.onProofUploaded() }
            .doFinally { view.hideProgress() }
            .subscribe({
                view.showUploadedProof(it)
            }, {
                view.showErrorMessage(it)
            }).addTo(compositeDisposable())
    }

    override fun onStart2() {
        // output is read synchronously each time the lifecycle reaches ON_START, so proofs are
        // redisplayed on every restart.
        val output = useCases.loadData.output
        view.showProofs(output.proofsToDisplay)
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    /**
     * Only ON_START and ON_STOP are acted on; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
                // Nothing to process
            }
        }
    }

}
