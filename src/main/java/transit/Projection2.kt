/*
 * Holds a projection result: origin, projected point, distance and nearest element. The origin
 * stays private and shows only in toString.
 */
package transit

import com.garviro.sdk.core.model.entities.Coordinate
import app.routing.NearestElement

class Projection2(
    private val origin: Coordinate,
    val projected: Coordinate,
    val distance: Double,
    val nearestElement: NearestElement
) {
    override fun toString(): String {
        return "Projection(origin=$origin, projected=$projected, distance=$distance, nearestElement=$nearestElement)"
    }
}
