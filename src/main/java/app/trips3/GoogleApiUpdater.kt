package app.trips3

import app.api.PlacesApi
import app.usecase.SilentCommandUseCase
import javax.inject.Inject

class GoogleApiUpdater @Inject constructor(
    private val googleApiRepository: PlacesApi) : SilentCommandUseCase {
    /**
     * Only clears the places cache. Nothing runs here that would need disposing.
     */
    override fun build() {
        googleApiRepository.clearCache()
    }

}
