package app.proofs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import session.Disposable

/**
 * Step contract for collecting proofs, implemented by ProofsPresenter. An item counts as uploaded
 * once its documentId is set, so counts and validity change only when the view's items are
 * updated.
 */
interface ProofsStep: Disposable {

    /**
     * Add a [Attachment] to a [Proof].
     * The method is supposed to be called when user add an [Attachment]
     *
     * @param attachment The [Attachment] to be attached to a [Proof]
     */
    fun addAttachment(attachment: Attachment)

    /**
     * Count the number of uploaded proofs
     * Caused by the model, this method should be called after onStart2 was called
     *
     * @return Int
     */
    fun countUploaded(): Int

    /**
     * Delete a document from the online repository and the local view
     *
     * @param documentId [UUID]
     */
    fun deleteDocument(documentId: UUID)

    /**
     * Submit user's choices
     * Return an error if any of the proof is not uploaded
     *
     * @return Completable
     */
    fun submit(): Completable

    /**
     * Return if all the proofs are uploaded
     * Caused by the model, this method should be called after onStart2 was called
     *
     * @return Boolean
     */
    fun isValid(): Boolean

    /**
     * Upload user's proof using a [Proof] object
     *
     * @param proof [Proof]
     */
    fun uploadProof(proof: Proof)
}
