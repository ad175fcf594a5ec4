package selfcare

import app.usecase2.NearbyStations
import app.usecase2.SelfCareCaseCreation
import app.usecase2.ViaTripUseCase

/**
 * Groups the three use cases the presenter needs into one injected dependency.
 */
interface SelfCareUseCases {
    val activateViaUseCase: ViaTripUseCase
    val loadNearbyStationsUseCase: NearbyStations
    val sendSelfCareUseCase: SelfCareCaseCreation
}
