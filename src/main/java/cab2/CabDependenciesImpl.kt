/*
 * Holds the geocoding and send use cases given to it; CabModule builds it.
 */
package cab2

import app.geocoding.LocationAddressUseCase
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase

class CabDependenciesImpl(
    override val geocodeLocation: LocationAddressUseCase,
    override val sendCabUseCase: SendCABUseCase
): CabDependencies
