/*
 * Creates a CAB request for an account by geocoding the input address through PlacesApi, mapping
 * the returned Location and the input into a Process builder with CabProcessMapper, and sending it
 * with ProcessService.createCAB. Everything runs as one Observable chain, so each emitted location
 * becomes its own creation call. Any failure of the geocoding step reaches subscribers as
 * Error.GeocodeAddress rather than the upstream error.
 */
package com.telmerio.cyclocity.vls.domain.cab.usecase

import app.api.PlacesApi
import app.api.ProcessService
import cab.CabProcessMapper
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface SendCABUseCase : UseCase<SendCABUseCase.Input, Observable<ProcessResult2>> {

    class SendCABUseCaseImpl @Inject constructor(
        private val processesRepository: ProcessService,
        private val googleApiRepository: PlacesApi
    ): SendCABUseCase {

        /**
         * Runs on the downstream observer handed to the fallback source; it emits no item, only
         * this error, and the upstream throwable is not kept.
         */
        private fun Observer<*>.emitGeocodeError(input: Input) {
            onError(Error.GeocodeAddress(input.address))
        }

        override fun execute(input: Input): Observable<ProcessResult2> =
            googleApiRepository.getLocation(input.address, false)
                .onErrorResumeWith {
                    // No location found for the address: fail with a geocoding error
                    it.emitGeocodeError(input)
                }
                .map(LocationProcessMapper(input))
                .flatMap {
                    // Errors from createCAB occur after the onErrorResumeWith step, so they pass
                    // through as they are, not as GeocodeAddress.
                    processesRepository.createCAB(input.accountId, it)
                }

        private class LocationProcessMapper(private val input: Input): Function<Location, Process.ProcessBuilder> {
            override fun apply(it: Location): Process.ProcessBuilder =
                CabProcessMapper.toProcess(input, it)
        }
    }

    data class Input(
        val accountId: UUID,
        val bikeNumber: Long?,
        val address: Address,
        val hasAntiTheft: Boolean,
        val locationCode: LocalisationCode?,
        val comment: String?,
        val comeFromSelfcare: Boolean
    )

    sealed class Error : Exception() {
        /**
         * The address is private, so handlers can match on this type but cannot read the address
         * back from it.
         */
        class GeocodeAddress(private val address: Address): Error()
    }
}
