/*
 * Supplies the OpenDataPark by asking ParkModule to derive it from the ParkActivity.
 */
package app.park.di;

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark;
import com.telmerio.vls.app.park.ParkActivity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideOpenDataParkFactory implements Factory {
    public static OpenDataPark provideOpenDataPark(ParkModule module, ParkActivity activity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // failure shows up during injection.
        return Preconditions.checkNotNullFromProvides(module.provideOpenDataPark(activity));
    }
}
