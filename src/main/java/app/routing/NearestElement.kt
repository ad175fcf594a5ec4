package app.routing

/**
 * What a projection onto the itinerary graph landed nearest to: a vertex ([Routable]) or an edge
 * (routing.GraphEdge).
 */
interface NearestElement
