/*
 * Pairs a Proof with its mutable upload state, a document id and an attachment, which the proofs
 * step fills in.
 */
package app.proofs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import java.util.UUID

class ProofItem(val proof: Proof) {
    var documentId: UUID? = null
    var attachment: Attachment? = null

    /**
     * Only the proof counts, so an item stays equal to itself and keeps its hash as its documentId
     * or attachment changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofItem) return false

        if (proof != other.proof) return false

        return true
    }

    override fun hashCode(): Int {
        return proof.hashCode()
    }

    override fun toString(): String {
        return "ProofItem(proof=$proof)"
    }
}
