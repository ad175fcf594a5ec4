package routing

import app.routing.NearestElement

/**
 * A graph edge, as a projection's nearest element.
 */
interface GraphEdge : NearestElement
