// Stand-in for play-services-location's fused client: it hands on to the platform's LocationManager
// (its GPS and network providers), which Robolectric shadows here.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location the providers know, or null. */
    public Task<Location> getLastLocation() {
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            }
            return Tasks.forResult(last);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The last location when one is known, else the next one the providers report. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // The last known fix is returned however old it is, and the token is never read, so
        // cancelling has no effect here; the fused client honours cancellation.
        Task<Location> last = getLastLocation();
        if (!last.isSuccessful() || last.getResult() != null) return last;
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        requestLocationUpdates(LocationRequest.create().setPriority(priority).setNumUpdates(1), new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                source.trySetResult(result.getLastLocation());
            }
        }, Looper.getMainLooper());
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(@NonNull Location location) {
                // A fix of another provider queued after the request removed itself (or had its fixes) is not handed on.
                if (listeners.get(callback) != this) return;
                if (++delivered >= request.getNumUpdates()) removeLocationUpdates(callback);
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        try {
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    // Only the interval reaches the platform here; the priority, fastest interval
                    // and expiration are ignored, whereas the fused client applies them.
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
                }
            }
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
