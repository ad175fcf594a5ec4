/*
 * Copies a SendCABUseCase input and a Location onto a new Process builder. It returns the builder
 * unbuilt, so the caller can add more fields before building.
 */
package cab

import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase

object CabProcessMapper {

    fun toProcess(input: SendCABUseCase.Input, location: Location): Process.ProcessBuilder {
        val builder = Process.ProcessBuilder()
            .withLockedByPrivateAntiTheft(input.hasAntiTheft)
            .withPrecision(input.comment)
            .withLocation(location)
            .withAddress(input.address)
        // Bike number and localisation code are optional. When either is null, its builder method
        // is skipped, so that field keeps the builder's own default.
        input.bikeNumber?.let { builder.withBikeNumber(it.toLong()) }
        input.locationCode?.let { builder.withLocalisationCode(it) }
        // Selfcare origin is only set when the flag is true; false leaves the builder untouched.
        if (input.comeFromSelfcare) {
            builder.withSelfcareOrigin()
        }

        return builder
    }
}
