/*
 * Dagger bindings for the proofs step: the presenter serves as ProofsStep, the ProofsStepFragment
 * as ProofsView, and each use-case interface maps to its Default implementation. The four use
 * cases are then bundled into one UseCases object, which the presenter takes in its constructor.
 */
package app.proofs

import app.documents.usecases.AttachmentUploadUseCase
import app.documents.usecases.DocumentRemovalUseCase
import app.documents.usecases.ProofValidationUseCase
import app.subscribe2.SubscribeUseCase
import com.telmerio.vls.app.subscribe.step.proofs.ProofsStepFragment
import dagger.Module
import dagger.Provides

@Module
class ProofsModule {

    @Provides
    fun provideProofsStep(presenter: ProofsPresenter): ProofsStep {
        return presenter
    }

    @Provides
    fun provideView(view: ProofsStepFragment): ProofsView {
        return view
    }

    /**
     * Each parameter fills the same-named UseCases property: ProofValidationUseCase backs
     * downloadProofModel, AttachmentUploadUseCase backs uploadProof and DocumentRemovalUseCase
     * backs deleteProof.
     */
    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        downloadProofModel: ProofValidationUseCase,
        uploadProof: AttachmentUploadUseCase,
        deleteProof: DocumentRemovalUseCase
    ): UseCases = UseCasesImpl(
        loadData, downloadProofModel, uploadProof, deleteProof
    )

    @Provides
    fun provideDownloadProofModel(useCase: ProofValidationUseCase.DefaultProofValidationUseCase): ProofValidationUseCase {
        return useCase
    }

    @Provides
    fun provideUploadProof(useCase: AttachmentUploadUseCase.DefaultAttachmentUploadUseCase): AttachmentUploadUseCase {
        return useCase
    }

    @Provides
    fun provideDeleteProof(useCase: DocumentRemovalUseCase.DefaultDocumentRemovalUseCase): DocumentRemovalUseCase {
        return useCase
    }

    /**
     * A private plain holder, reachable only through the UseCases interface.
     */
    private class UseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val downloadProofModel: ProofValidationUseCase,
        override val uploadProof: AttachmentUploadUseCase,
        override val deleteProof: DocumentRemovalUseCase
    ) : UseCases

}
