/*
 * Sealed exceptions separating a bike result that is empty from one holding several bikes.
 */
package com.telmerio.cyclocity.vls.domain.bikes.usecase.exception

sealed class BikeException : Exception() {
    class NoBikeRetrieved : BikeException()
    class MoreThanOneBikeRetrieved : BikeException()
}
