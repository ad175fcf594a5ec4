/*
 * Runs the proofs step of the subscription flow: a list of proofs shown through ProofsAdapter and
 * driven by the injected ProofsStep presenter. An attach click checks the camera permission,
 * launches the attachment picker and passes the read attachment to presenter.addAttachment. The
 * result comes back through onAttachmentUploaded, which fills the pending row. A remove click
 * calls presenter.deleteDocument, and onDeleteSuccess then clears the pending row. After each
 * change, the submit button's enabled state is set again from presenter.isValid. The launcher is
 * registered in onAttach, and the adapter is created in onViewCreated.
 */
package com.telmerio.vls.app.subscribe.step.proofs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.databinding.SubscribeProofsStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import decoration.DividerItemDecoration
import app.report.ReportDocument
import app.util2.FileSaver
import app.mapper3.MailMapper
import app.proofs.ProofItem
import app.proofs.ProofsStep
import app.proofs.ProofsView
import java.util.UUID
import javax.inject.Inject

class ProofsStepFragment : ProofsStepBaseFragment<SubscribeProofsStepBinding>(), ProofsView {

    /**
     * bindLifecycle in onAttach uses this, so it must already be injected when onAttach runs.
     */
    @Inject
    override lateinit var presenter: ProofsStep

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    private lateinit var mAdapter: ProofsAdapter

    /**
     * Registered in onAttach because the Activity Result API requires registration early in the
     * fragment lifecycle, before the fragment is created.
     */
    private lateinit var mPickAttachment: ActivityResultLauncher<FileSaver.AttachmentPickerActivityContract.PickedAttachmentInput>

    private val attachmentHelper = MailMapper

    /**
     * This reads the lateinit adapter, so it works only after onViewCreated.
     */
    override val proofItems: List<ProofItem> get() = mAdapter.getVisibleItems()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeProofsStepBinding =
        SubscribeProofsStepBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // showAttachment receives the picked Uri and does nothing when it is null.
        mPickAttachment = registerForActivityResult(FileSaver.AttachmentPickerActivityContract(), ::showAttachment)
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ProofsAdapter().apply {
            setOnAttachmentClickListener(object : ProofsAdapter.AttachmentClickListener {
                override fun onAttachClick(item: ProofItem, position: Int) {
                    pickAttachment()
                }
            })
            setOnDownloadClickListener(object : ProofsAdapter.DownloadClickListener {
                override fun onDownloadClick(item: ProofItem, position: Int) {
                    // This sends the row's proof to the presenter, not its attachment.
                    this@ProofsStepFragment.presenter.uploadProof(item.proof)
                }
            })
            setOnRemoveClickListener(object : ProofsAdapter.RemoveClickListener {
                override fun onRemoveClick(item: ProofItem, position: Int) {
                    // This runs only for a row with a documentId, which is also the only case
                    // where the adapter shows the button.
                    item.documentId?.let {
                        this@ProofsStepFragment.presenter.deleteDocument(it)
                    }
                }
            })
        }
        binding.proofsListView.apply {
            addItemDecoration(DividerItemDecoration(requireContext()))
            adapter = mAdapter
        }
        AndroidUtils.centerRecyclerView(binding.proofsListView)
    }

    override fun showProofs(proofs: List<Proof>) {
        // Items are set only the first time. Later calls keep the existing items, with their
        // attachments, and only refresh the submit button.
        if (mAdapter.isEmpty()) {
            mAdapter.setItems(proofs.map(::ProofItem))
        }
        updateSendEnabled()
    }

    override fun showEmptyError() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.subscribe_step_2_fail)
            .setTitle(R.string.subscribe_step_2_title)
    }

    fun pickAttachment() {
        // The picker opens only if the camera permission is granted. If it is refused, nothing
        // happens.
        mPermissionChecker.grantCamera(requireContext(), null) { hasPermission ->
            if (hasPermission) {
                mPickAttachment.launch(
                    FileSaver.AttachmentPickerActivityContract.PickedAttachmentInput(buildAttachmentFileName(), "*/*")
                )
            }
        }
    }

    private fun buildAttachmentFileName(): String {
        // The suffix is the adapter's getSelectedCount, so a count of 2 gives "attachment_2.jpg".
        return "attachment_${mAdapter.getSelectedCount()}.jpg"
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.submit()
    }

    private fun updateSendEnabled() {
        binding.submitButton.isEnabled = presenter.isValid()
    }

    override fun showUploading() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun onProofUploaded() {
        showProgress(getString(R.string.download_in_progress))
    }

    override fun showUploadedProof(document: ReportDocument) {
        FileSaver.openDocument(requireContext(), document)
    }

    override fun onAttachmentUploaded(attachment: Attachment, documentId: UUID) {
        // The attachment goes to the row stored at the last attach click.
        mAdapter.setAttachment(attachment, documentId)
        updateSendEnabled()
    }

    override fun onDeleted() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun onDeleteSuccess() {
        // This clears the row stored at the last remove click.
        mAdapter.clearPendingRemove()
        updateSendEnabled()
    }

    override fun showDeleteError(error: Throwable) {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.document_remove)
    }

    private fun showAttachment(uri: Uri?) {
        uri?.let {
            // If the provider reports no MIME type, "image/jpg" is used.
            val mimeType = requireContext().contentResolver.getType(uri) ?: "image/jpg"
            val attachment = attachmentHelper.readAttachment(requireContext(), uri, mimeType)

            presenter.addAttachment(attachment)
        }
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeProofsStepBinding?.proofsListView get() = this!!.proofsListView
private val SubscribeProofsStepBinding?.submitButton get() = this!!.submitButton
