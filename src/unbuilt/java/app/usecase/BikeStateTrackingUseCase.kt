package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import fo.a_2
import fo.m_2
import usecase.UseCase

interface BikeStateTrackingUseCase :
    UseCase<BikeStateTrackingUseCase.Input, m_2<BikeStateTrackingUseCase.Output>> {

    fun dispose()

    data class Input(val trip: Trip, val doOnRetry: (Throwable) -> a_2)

    data class Output(val state: BikeState, val lastState: BikeState?) {
        // Computed once at construction; a null lastState always counts as changed.
        val changed = (state != lastState)
    }
}
