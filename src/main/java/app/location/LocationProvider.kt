package app.location

import android.location.Location
import android.os.Looper
import app.geo2.toObservable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class LocationProvider constructor(
        /**
         * the client used to request locations
         */
        private val mProvider: FusedLocationProviderClient) : LocationSource {

    /**
     * @return this last location available
     */
    var lastLocation: Location? = null
        private set
    /**
     * Non-null exactly while continuous updates are registered.
     */
    private var callback: com.google.android.gms.location.LocationCallback? = null
    private var listener: LocationSource.OnLocationChangedListener? = null

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener
        requestUpdates()
    }

    /**
     * The listener is cleared first, so a late single-fix result still updates lastLocation but
     * notifies nobody.
     */
    override fun deactivate() {
        listener = null
        removeUpdates()
    }

    /**
     * This method should be called every time a new location is obtained. It updates the property
     * [lastLocation] and also calls [LocationSource.OnLocationChangedListener.onLocationChanged]
     * listener method.
     *
     * @param location the new location
     */
    fun updateLocation(location: Location) {
        this.lastLocation = location
        listener?.onLocationChanged(location)
    }

    /**
     *
     * @return a task to get the last known location. The task returns a [Location] object or [LocationException.Unavailable] if unavailable.
     */
    fun getLastLocationTask(): Task<Location> {
        val source = TaskCompletionSource<Location>()

        // get last location if available
        val lastLocation = lastLocation
        // A cached location completes the task at once and is also re-sent to the listener.
        if (lastLocation != null) {
            updateLocation(lastLocation)
            source.setResult(lastLocation)
        } else {
            mProvider.lastLocation.addOnCompleteListener { task ->
                // update the context if the location is available
                val location = if (task.isSuccessful) task.result else null
                if (location != null) {
                    updateLocation(location)
                    source.setResult(location)
                } else {
                    // Without a location the source fails, using LocationException.Unavailable
                    // when task.exception is null.
                    source.setException(task.exception ?: LocationException.Unavailable())
                }
            }
        }
        return source.task
    }

    /**
     *
     * @return an observable with a fresh location that falls back to the last known location, each limited by a timeout
     */
    fun getLocationWithTimeout(executor: Executor): Observable<Location> {
        // The fresh single-fix task comes first and the cached one second. Both get the same 10000
        // ms setting.
        val current = getSingleLocationTask()
                .toObservable(executor)
                .timeout(10000, TimeUnit.MILLISECONDS)
        val last = getLastLocationTask()
                .toObservable(executor)
                .timeout(10000, TimeUnit.MILLISECONDS)
        return current.onErrorResumeWith(last)
    }

    /**
     * @return a single fresh location task
     */
    fun getSingleLocationTask(): Task<Location> {
        val source = TaskCompletionSource<Location>()
        val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(1000 * 5)
                .setExpirationDuration(10000)
                .setNumUpdates(1)
        // This callback is separate from the continuous one, so a single fix leaves running
        // updates untouched.
        val callback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // It unregisters itself on the first result, so only one fix is ever delivered.
                mProvider.removeLocationUpdates(this)
                updateLocation(result.lastLocation!!)
                source.setResult(result.lastLocation)
            }
        }
        // Results arrive on the main looper, so updateLocation and the listener run on the main
        // thread.
        mProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
        return source.task
    }

    /**
     * Start requesting location updates from Google.
     */
    private fun requestUpdates() {
        // Repeated activation must not register a second callback.
        if (callback != null) {
            // already requesting
            return
        }
        // location request
        val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000)

        // location callback
        val callback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Each location in a batch goes through updateLocation in order, so lastLocation
                // ends as the final one.
                for (location in result.locations) {
                    updateLocation(location)
                }
            }
        }
        mProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // Kept so removeUpdates can unregister this exact instance.
        this.callback = callback
    }

    /**
     * Stop requesting location updates from Google.
     */
    private fun removeUpdates() {
        callback?.let {
            mProvider.removeLocationUpdates(it)
            // Cleared so a later activation registers again.
            callback = null
        }
    }
}
