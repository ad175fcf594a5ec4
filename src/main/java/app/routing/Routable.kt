package app.routing

/**
 * A graph vertex, as a projection's nearest element.
 */
interface Routable : NearestElement
