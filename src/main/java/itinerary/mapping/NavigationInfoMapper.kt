/*
 * Converts SDK navigation progress and Projection2 values into the domain NavigationInfo and
 * Projection. It reuses ItineraryMapper for steps and locations, so their conversion matches
 * itinerary mapping exactly.
 */
package itinerary.mapping

import android.content.Context
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Projection
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import transit.Projection2

object NavigationInfoMapper {
    fun toNavigationInfo(context: Context, dto: com.garviro.sdk.core.navigation.NavigationInfo): NavigationInfo {
        // A missing next or previous step stays null. A present one is converted with the Context
        // so its instruction text can be built.
        val nextStep: Step? = dto.nextStep?.let { ItineraryMapper.toStep(context, it) }

        return NavigationInfo(
            nextStep = nextStep,
            previousStep = dto.previousStep?.let { ItineraryMapper.toStep(context, it) },
            remainingDistance = dto.remainingDistance,
            remainingStepDistance = dto.remainingStepDistance,
            remainingTime = dto.remainingTime,
            shortDescription = dto.shortDescription,
            traveledDistance = dto.traveledDistance
        )
    }

    /**
     * Only the projected point goes through toLocation; distance is copied unchanged.
     */
    fun toProjection(dto: Projection2): Projection {
        return Projection(
            distance = dto.distance,
            projected = ItineraryMapper.toLocation(dto.projected)
        )
    }

}
