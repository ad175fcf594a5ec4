package app.navigation

import app.geo.distanceInMeters
import com.garviro.sdk.core.internal.model.entities.graph.Edge
import com.garviro.sdk.core.model.entities.Coordinate
import com.garviro.sdk.core.internal.model.entities.graph.Vertex
import com.garviro.sdk.core.model.entities.Itinerary
import com.garviro.sdk.core.model.entities.Leg
import com.garviro.sdk.core.model.entities.Step
import com.garviro.sdk.core.navigation.NavigationInfo

/**
 * Precomputes step and progress data for each coordinate, so a position query needs one projection
 * plus a map lookup.
 */
class ItineraryNavigator(
    itinerary: Itinerary? = null
) {
            /**
             * Filled by buildCache. If a coordinate appears twice, only its last snapshot is kept.
             */
            private val cacheByCoordinate = LinkedHashMap<Coordinate, NavigationCache>()

        var itinerary: Itinerary? = itinerary
            set(value) {
                // Assigning null keeps the old cache, but computeNavigationInfo returns null
                // before it reads the cache.
                if(value != null){
                    buildCache(value)
                }
                field = value
            }

    private fun computeRemainingDistance(
        navigationCache: NavigationCache,
        itineraryDistance: Double,
        traveledDistance: Double
    ): Double? {
        // get the next step

        val nextStep = navigationCache.nextStep ?: return null
        // get the next step traveled distance

        val cacheForNextStep = cacheByCoordinate[nextStep.coordinate]

        // Null when the next step's coordinate has no cache entry.
        if(cacheForNextStep == null){
            return null
        }else{
            val nextStepTraveledDistance = cacheForNextStep.traveledDistance
            // Example: itinerary 1000 m, next step reached at 300 m, traveled 120 m. 1000 - 120 -
            // 700 = 180 m left, which is the next step's distance minus the traveled distance.
            val distanceBetweenNextStepAndCurrentStep = itineraryDistance - nextStepTraveledDistance
            return itineraryDistance - traveledDistance - distanceBetweenNextStepAndCurrentStep
        }

    }

    /**
     * The property initializer bypasses the setter, so this reassignment is what builds the cache
     * at construction. It must stay below the declaration of cacheByCoordinate.
     */
    init {
        this.itinerary = itinerary
    }
    private fun buildCache(itinerary: Itinerary) {
        cacheByCoordinate.clear()

        val steps = mutableListOf<Step>()

        for(leg in itinerary.legs){
            steps.addAll(leg.steps)
        }

        val coordinates = itinerary.coordinates

        // Leaves the cache empty. Returning here also guarantees that the first next() call below
        // has a step.
        if(steps.isEmpty()|| coordinates.isEmpty()){
            return
        }

        val legByCoordinate = mutableMapOf<Coordinate, Leg>()

        // A coordinate shared by two legs maps to the later leg.
        for(leg in itinerary.legs){
            for (coordinate in leg.coordinates){
                legByCoordinate[coordinate] = leg
            }
        }

        val stepsIterator = steps.iterator()

// Main steps creation loop

// Initialize the current step to the first available
        var step: Step? = stepsIterator.next()

// Initialize de previous step to null
        var previousStep: Step? = null

// Initialize traveledDistance & traveledTime
        var traveledDistance = 0.0
        var traveledTime = 0f

        var previousCoordinate: Coordinate? = null
        var traveledTimeFromPreviousCoordinate = 0f


// For each itinerary coordinates associate the correct
// previous, current and next itinerary step
        for (coordinate in coordinates) {
            // Get next step initiating the next step
            // variable to the actual step which can be null
            var nextStep: Step? = step
            // Check if we are on a step coordinate, if so set the
            // next step, else make the actual step null
            if (nextStep != null && step!!.coordinate == coordinate) {
                // On a step's coordinate, that step is current here and the following step becomes
                // pending.
                nextStep =
                    if (stepsIterator.hasNext()) stepsIterator.next() else null
            } else {
                // Between step coordinates there is no current step, and nextStep keeps the
                // pending one.
                step = null
            }
            // Check if we are not at the beginning
            if (previousCoordinate != null) {
                // Add the distance between the last coordinate
                val distance = previousCoordinate.point.distanceInMeters(coordinate.point)
                traveledDistance += distance
                // The traveled time needs the previous step
                if (previousStep == null) {
                    // Reached from the second coordinate on if no step has matched yet, so the
                    // first step must lie on the first coordinate.
                    throw RuntimeException("Warning: cannot retrieve previous step of the itinerary")
                } else {
                    // Add the time traveled between the previous coordinate
                    // and the current one
                    traveledTimeFromPreviousCoordinate =
                        distance.div(previousStep.distance)
                            .toFloat()
                            .times(previousStep.duration)
                    // Segment time is the segment's share of the previous step's distance, times
                    // its duration. For example, 20 m with distance 100 and duration 60 adds 12. A
                    // zero step distance with zero segment distance gives NaN, which is skipped. A
                    // nonzero distance over a zero step distance gives infinity, which is added.
                    if (!traveledTimeFromPreviousCoordinate.isNaN()) {
                        traveledTime += traveledTimeFromPreviousCoordinate
                    } else {
                        println("traveledTimeFromPreviousCoordinate is NaN, so skipping it")
                    }
                }
            }
            // Throws when the coordinate is in no leg's coordinates.
            cacheByCoordinate[coordinate] = NavigationCache(
                previousStep = previousStep,
                step = step,
                nextStep = nextStep,
                leg = legByCoordinate[coordinate]!!,
                traveledDistance = traveledDistance,
                traveledTime = traveledTime
            )
            // previousStep therefore holds the last step passed, not the previous coordinate's
            // step.
            if (step != null) {
                previousStep = step
            }
            previousCoordinate = coordinate
            // The pending step is checked against the next coordinate.
            step = nextStep
        }


    }


    /**
     * Returns null when no itinerary is set or the position cannot be projected onto it.
     */
    fun computeNavigationInfo(userPosition: Coordinate): NavigationInfo? {
        val itinerary = itinerary ?: run {
            println("Itinerary has to be set before the navigation information is requested")
            return null
        }

        val projection = itinerary.findNearestNode(userPosition)

        if (projection == null) {
            println("Failed to calculate user coordinate projection. Probably the user level does not correspond to the itinerary level(s). You can try to recalculate the itinerary from the user's position")
            return null
        }

        return when (val nearestElement = projection.nearestElement) {
            is Vertex -> {
                // Vertex case: the vertex must be a cached itinerary coordinate. The cached
                // previous step is reported.
                val navigationCache = cacheByCoordinate[nearestElement.coordinate]!!
                // Compute the distance left to the next step
                val nextStepTraveledDistance: Double? =
                    computeRemainingDistance(navigationCache, itinerary.distance, navigationCache.traveledDistance)
                NavigationInfo(
                    navigationCache.previousStep,
                    navigationCache.nextStep,
                    navigationCache.leg,
                    navigationCache.traveledDistance,
                    // The remaining distance that has to be
                    // traveled to finish the computed route
                    itinerary.distance - navigationCache.traveledDistance,
                    // Remaining duration: the itinerary duration
                    // minus the time already traveled
                    itinerary.duration - navigationCache.traveledTime,
                    // Distance left to reach the next step
                    nextStepTraveledDistance
                )
            }

            is Edge -> {
                // Edge case: progress is measured from the coordinate of the edge's vertex1, using
                // that coordinate's snapshot.
                val navigationCache: NavigationCache = cacheByCoordinate[nearestElement.vertex1.coordinate]!!
                // Mid-edge there is usually no current step, so the last step passed is used.
                // Throws if neither exists.
                val currentStep: Step = navigationCache.step ?: navigationCache.previousStep!!

                val crossedDistance: Double = nearestElement.vertex1.coordinate.point.distanceInMeters(
                    projection.projected.point
                )

                val progress: Double = navigationCache.traveledDistance + crossedDistance
                // Example: 15 m crossed on a 60 m step lasting 40 adds 0.25 × 40 = 10 to
                // the cached time.
                val fraction: Double = crossedDistance / currentStep.distance
                val timeTraveled: Double = navigationCache.traveledTime + fraction * currentStep.duration
                val nextStepTraveledDistance: Double? =
                    computeRemainingDistance(navigationCache, itinerary.distance, progress)
                NavigationInfo(
                    currentStep,
                    navigationCache.nextStep,
                    navigationCache.leg,
                    progress,
                    // The remaining distance that has to be
                    // traveled to finish the computed route
                    itinerary.distance - progress,
                    // Remaining duration: the itinerary duration
                    // minus the time already traveled
                    itinerary.duration - timeTraveled.toFloat(),
                    // Distance left to reach the next step
                    nextStepTraveledDistance
                )
            }
            else -> null
        }
    }
}
