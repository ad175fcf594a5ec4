/*
 * Holds the callbacks the presenter uses to show proofs, progress, upload and delete outcomes, and
 * errors. proofItems is the list the presenter reads to count uploads and validate.
 */
package app.proofs

import app.report.ReportDocument
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import java.util.UUID
import session.ViewProvider

interface ProofsView: ViewProvider<ProofsStep> {
    fun showEmptyError()
    fun showProofs(proofs: List<Proof>)
    fun showUploadedProof(proof: ReportDocument)
    fun showUploading()
    fun onProofUploaded()
    fun hideProgress()
    fun showErrorMessage(error: Throwable)
    fun onDeleted()
    fun onDeleteSuccess()
    fun showDeleteError(error: Throwable)
    fun onAttachmentUploaded(attachment: Attachment, documentId: UUID)
    val proofItems: List<ProofItem>
}
