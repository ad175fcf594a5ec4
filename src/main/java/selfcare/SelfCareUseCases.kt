package selfcare

import app.documents.usecases.AttachmentUploadUseCase
import app.usecase2.NearbyStations
import app.usecase2.SelfCareCaseCreation
import app.usecase2.ViaTripUseCase

/**
 * Groups the use cases the self-care presenters need into one injected dependency.
 */
interface SelfCareUseCases {
    val activateViaUseCase: ViaTripUseCase
    val loadNearbyStationsUseCase: NearbyStations
    val sendSelfCareUseCase: SelfCareCaseCreation
    val attachmentUploadUseCase: AttachmentUploadUseCase
}
