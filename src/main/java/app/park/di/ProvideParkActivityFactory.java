/*
 * Supplies the ParkActivity by narrowing the given Activity through ActivityCasts. A null result
 * is rejected with NullPointerException.
 */
package app.park.di;

import android.app.Activity;

import com.telmerio.vls.app.park.ParkActivity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideParkActivityFactory implements Factory {
    public static ParkActivity provideParkActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityCasts.INSTANCE.asParkActivity(activity));
    }
}
