/*
 * Abstracts a saved flag that tells whether a bike is being observed.
 */
package mapscreen

interface BikeObservationState {
    fun setObservingBike(observed: Boolean)
    fun clearObservingBike()
    fun isObservingBike(): Boolean
}
