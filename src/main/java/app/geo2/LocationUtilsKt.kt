/*
 * Wraps blocking Geocoder lookups and Play Services tasks as RxJava Observables, and builds a
 * rectangular bounds box around a point. The geocoder wrappers look up on subscription, emit one
 * list and complete.
 */
package app.geo2

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import io.reactivex.rxjava3.core.Observable
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import kotlin.math.sqrt

fun fromLocationNameObservable(geocoder: Geocoder, locationName: String, maxResults: Int) = Observable
    .create<List<Address>> { subscriber ->
        val addresses: List<Address>? = geocoder.getFromLocationName(locationName, maxResults)
        // A null from the geocoder becomes an empty list, so a finished lookup never emits null.
        subscriber.onNext(addresses ?: ArrayList())
        subscriber.onComplete()
    }

fun fromLocationObservable(geocoder: Geocoder, latitude: Double, longitude: Double, maxResults: Int) = Observable
    .create<List<Address>> { subscriber ->
        val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, maxResults)
        subscriber.onNext(addresses ?: ArrayList())
        subscriber.onComplete()
    }

fun <R : Any> Task<R>.toObservable(executor: Executor) = Observable
    .create<R> { subscriber ->
        addOnCompleteListener(executor) {
            // Result stays null unless it.isSuccessful holds, and a null from it.result is treated the same.
            val result: R? = if (it.isSuccessful) it.result else null
            if (result != null) subscriber.onNext(result)
            else subscriber.onError(it.exception ?: Exception())
            // Also runs after onError; a terminated create emitter ignores it, so the stream ends
            // with one value or one error.
            subscriber.onComplete()
        }
    }

// Corners are offset diagonally (south-west and north-east) so the box reaches radius on each side.
fun boundsAround(location: LatLng, radius: Double): RectangularBounds {
    // A corner lies on the diagonal, so its distance is radius times √2: for radius 100 m each
    // corner is about 141.4 m away, which is 100 m along each axis.
    val distance: Double = radius * sqrt(2.0)
    val southWest: LatLng = com.google.maps.android.SphericalUtil.computeOffset(location, distance, 225.0)
    val northEast: LatLng = com.google.maps.android.SphericalUtil.computeOffset(location, distance, 45.0)
    return RectangularBounds
        .newInstance(southWest, northEast)
}
