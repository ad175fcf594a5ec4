package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import fo.m_2
import usecase.UseCase

interface LoadPlaceDetails: UseCase<LoadPlaceDetails.Input, m_2<GooglePlaceDetails>> {

    /**
     * Holds the single GooglePlace whose details are requested.
     */
    data class Input(
            val place: GooglePlace
    )
}
