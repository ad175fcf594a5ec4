/*
 * Groups the four use cases the presenter needs under one injectable type, built by ProofsModule.
 */
package app.proofs

import app.documents.usecases.AttachmentUploadUseCase
import app.documents.usecases.DocumentRemovalUseCase
import app.documents.usecases.ProofValidationUseCase
import app.subscribe2.SubscribeUseCase

interface UseCases {
    val loadData: SubscribeUseCase
    val downloadProofModel: ProofValidationUseCase
    val uploadProof: AttachmentUploadUseCase
    val deleteProof: DocumentRemovalUseCase
}
