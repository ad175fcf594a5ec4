/*
 * Groups the two use cases the CAB presenter needs: address geocoding and sending.
 */
package cab2

import app.geocoding.LocationAddressUseCase
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase

interface CabDependencies {
    val geocodeLocation: LocationAddressUseCase
    val sendCabUseCase: SendCABUseCase
}
