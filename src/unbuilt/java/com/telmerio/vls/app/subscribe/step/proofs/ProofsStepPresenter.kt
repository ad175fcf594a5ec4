/*
 * Drives the proofs step of a subscription stepper. Each upload, download and delete runs a use
 * case on the io scheduler, shows progress when subscribed, hides the loading state when the
 * stream ends, and passes the result or error to the view. Every such subscription goes into one
 * CompositeDisposable. Lifecycle ON_START shows the current workflow's proof. Validate reads the
 * documents back from the view's proof items and stores them in the user choices.
 */
package com.telmerio.vls.app.subscribe.step.proofs

import choices.UserChoices
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import app.proofs.ProofsStep
import proofstep.ProofsStepUseCases
import proofstep.ProofsStepView
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import document.Document
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import javax.inject.Inject

class ProofsStepPresenter @Inject constructor(
    val view: ProofsStepView,
    val useCases: ProofsStepUseCases,
    val userChoices: UserChoices,
    private val schedulers: SchedulerProvider,
) : ProofsStep, LifecycleEventObserver {

    /**
     * Holds every upload, download and delete subscription, and is exposed through
     * compositeDisposable().
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * UPLOAD PROOF
     */

    private fun onUploadProofStart() {
        view.showUploadProofProgress()
    }

    private fun showProofDocument(attachment: Attachment, document: Document) {
        view.showProofDocument(attachment, document)
    }

    override fun uploadProof(attachment: Attachment) {
        // doOnSubscribe sits below subscribeOn, so the progress call runs on the thread that calls
        // subscribe. doFinally hides loading after success, error or disposal. The attachment is
        // captured so the view receives it together with the returned document.
        useCases
            .uploadProof
            .execute(attachment)
            .subscribeOn(schedulers.io())
            .doOnSubscribe { onUploadProofStart() }
            .doFinally { view.hideLoading() }
            .subscribe({ showProofDocument(attachment, it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    /**
     * LOAD PROOF
     */

    override fun showCurrentProof() {
        // Reads the workflow synchronously from the flow, and only the proof id reaches the view.
        val workflow = useCases
            .flow
            .current()

        view.showCurrentProof(workflow.proof.id)
    }

    /**
     * DOWNLOAD PROOF
     */

    private fun onDownloadProofStart() {
        view.showDownloadProofProgress()
    }

    override fun downloadProof(proof: Proof) {
        useCases
            .downloadProofModel
            .execute(proof)
            .subscribeOn(schedulers.io())
            .doOnSubscribe { onDownloadProofStart() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.showDownloadedProof(it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    /**
     * DELETE PROOF
     */

    private fun onDeleteProofStart() {
        view.showDeleteProofProgress()
    }

    override fun deleteProof(document: Document) {
        // Success only hides the delete progress, and failure goes to a delete-specific error
        // instead of the generic dialog.
        useCases
            .deleteProof
            .execute(document)
            .subscribeOn(schedulers.io())
            .doOnSubscribe { onDeleteProofStart() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.hideDeleteProofProgress() }, { view.showDeleteProofDocumentError(it) })
            .addTo(disposables)
    }

    /**
     * VALIDATION
     */

    override fun validate(): Completable {
        // An empty item list passes because all() is true on no elements, and an empty proof list
        // is then stored.
        if (!hasAllProofs()) {
            view.showValidationError()
            return Completable.error(StepException.Validation())
        }

        // After the check every item has a document, so mapNotNull drops nothing; it only narrows
        // the element type and keeps the view's order.
        val proofs = view
            .getProofItems()
            .mapNotNull { it.document }

        userChoices.setProofs(proofs)

        return Completable.complete()
    }

    override fun hasAllProofs(): Boolean {
        return view
            .getProofItems()
            .all { it.document != null }
    }

    override fun countProofs(): Int {
        // Counts only items that hold a document, e.g. 3 items with 2 documents give 2.
        return view
            .getProofItems()
            .count { it.document != null }
    }

    /**
     * ON_START shows the current proof again each time the owner starts, and other events besides
     * ON_STOP are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> showCurrentProof()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
